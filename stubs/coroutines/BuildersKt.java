// Stands in for kotlinx.coroutines' async builder (BuildersKt.async): runs a suspending body on the
// scope's executor and completes the returned future with its result.
package coroutines;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Function;

import kotlinlib.Continuation;
import kotlinlib.CoroutineSingletons;

public final class BuildersKt {
    private BuildersKt() {
    }

    public static CompletableFuture async(Executor scope, Function<Continuation, Object> body) {
        CompletableFuture future = new CompletableFuture();
        Continuation completion = result -> {
            if (result instanceof Throwable) future.completeExceptionally((Throwable) result);
            else future.complete(result);
        };
        scope.execute(() -> {
            try {
                Object result = body.apply(completion);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) completion.resumeWith(result);
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }
}
