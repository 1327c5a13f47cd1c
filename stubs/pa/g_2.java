// Stands in for kotlinx.coroutines' CancellableContinuationImpl (obfuscated pa.g_2): takes one
// result; if the caller already suspended, the result goes on to the caller's continuation.
package pa;

public final class g_2 implements z9.e_2 {
    public final z9.e_2 delegate;
    private boolean hasResult;
    private boolean suspended;
    private Object result;

    public g_2(int resumeMode, z9.e_2 delegate) {
        this.delegate = delegate;
    }

    /** initCancellability(). */
    public void u() {
    }

    /** getResult(): the result if it came already, else the suspension marker. */
    public Object t() {
        synchronized (this) {
            if (!hasResult) {
                suspended = true;
                return aa.a_2.COROUTINE_SUSPENDED;
            }
        }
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
