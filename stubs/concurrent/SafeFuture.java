// Stands in for AndroidX concurrent-futures' CallbackToFutureAdapter.SafeFuture (package-private):
// the ListenableFuture view of a coroutine result.
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Only get() is offered here; the real one also cancels and takes listeners.
 */
public final class SafeFuture {
    public final CompletableFuture delegate;

    public SafeFuture(CompletableFuture delegate) {
        this.delegate = delegate;
    }

    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }
}
