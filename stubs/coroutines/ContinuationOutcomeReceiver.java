// Stands in for AndroidX core's continuation OutcomeReceiver adapter, ContinuationOutcomeReceiver,
// as Continuation.asOutcomeReceiver() builds it.
package coroutines;

import android.os.OutcomeReceiver;

public final class ContinuationOutcomeReceiver implements OutcomeReceiver {
    public final CancellableContinuationImpl continuation;

    public ContinuationOutcomeReceiver(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        // The error resumes as a plain value here, whereas AndroidX resumes with a failure.
        continuation.resumeWith(error);
    }
}
