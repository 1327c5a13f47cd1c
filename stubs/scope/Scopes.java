// Stands in for kotlinx.coroutines' CoroutineScope(): the scope is its dispatcher.
package scope;

import java.util.concurrent.Executor;

public final class Scopes {
    private Scopes() {
    }

    public static Executor create(Executor dispatcher) {
        if (dispatcher == null) throw new NullPointerException("context");
        return dispatcher;
    }
}
