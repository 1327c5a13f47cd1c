// Stands in for kotlinx.coroutines' CoroutineScopeKt.CoroutineScope(): the scope is its dispatcher.
package coroutines;

import java.util.concurrent.Executor;

public final class CoroutineScopeKt {
    private CoroutineScopeKt() {
    }

    public static Executor CoroutineScope(Executor dispatcher) {
        if (dispatcher == null) throw new NullPointerException("context");
        return dispatcher;
    }
}
