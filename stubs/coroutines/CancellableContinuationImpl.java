// Stands in for kotlinx.coroutines' CancellableContinuationImpl: takes one
// result; if the caller already suspended, the result goes on to the caller's continuation.
package coroutines;

import kotlinlib.Continuation;
import kotlinlib.CoroutineSingletons;

public final class CancellableContinuationImpl implements Continuation {
    public final Continuation delegate;
    private boolean hasResult;
    private boolean suspended;
    private Object result;

    public CancellableContinuationImpl(Continuation delegate, int resumeMode) {
        this.delegate = delegate;
    }

    public void initCancellability() {
    }

    /** getResult(): the result if it came already, else the suspension marker. */
    public Object getResult() {
        synchronized (this) {
            if (!hasResult) {
                suspended = true;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        // The failure is wrapped in RuntimeException here, whereas kotlinx rethrows the exception
        // itself.
        if (result instanceof Throwable) throw new RuntimeException((Throwable) result);
        return result;
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (hasResult) throw new IllegalStateException("Already resumed");
            hasResult = true;
            result = value;
            if (!suspended) return;
        }
        delegate.resumeWith(value);
    }
}
