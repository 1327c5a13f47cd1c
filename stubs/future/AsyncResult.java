// Stands in for AndroidX's ListenableFuture view of a coroutine result.
package future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public final class AsyncResult {
    public final CompletableFuture future;

    public AsyncResult(CompletableFuture future) {
        this.future = future;
    }

    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }
}
