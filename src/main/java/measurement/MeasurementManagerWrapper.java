/*
 * Adapts the platform's callback-based attribution manager to coroutine suspend calls. Each call
 * that reaches the platform wraps the caller's continuation in a cancellable one, passes an
 * outcome receiver that resumes it, and returns getResult(). That result is either the suspension
 * marker or a value that is already available. The platform manager is looked up once from the
 * context at construction.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import coroutines.CancellableContinuationImpl;
import coroutines.ContinuationOutcomeReceiver;

import kotlinlib.Continuation;
import kotlinlib.CoroutineSingletons;
import kotlinlib.Intrinsics;
import kotlinlib.Unit;

public final class MeasurementManagerWrapper extends measurement.MeasurementManager {
    public final MeasurementManager manager;

    public MeasurementManagerWrapper(Context context) {
        super();
        Object systemService = context.getSystemService(MeasurementManager.class);
        // The not-null check makes construction fail when the context returns no manager, instead
        // of failing on first use.
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation continuation) {
        CancellableContinuationImpl suspension = new CancellableContinuationImpl(Intrinsics.intercepted(continuation), 1);
        suspension.initCancellability();
        MeasurementStub.buildDeletionRequest();
        throw null;
    }

    /** Reports the measurement API status. */
    @Override
    public Object getMeasurementApiStatus(Continuation continuation) {
        // Intercepting the continuation lets the receiver resume the caller through its
        // dispatcher.
        CancellableContinuationImpl suspension = new CancellableContinuationImpl(Intrinsics.intercepted(continuation), 1);
        suspension.initCancellability();
        ContinuationOutcomeReceiver outcomeReceiverAdapter = new ContinuationOutcomeReceiver(suspension);
        // The receiver resumes suspension with the status, and the callback runs through the
        // executor passed here.
        this.manager.getMeasurementApiStatus(new DirectExecutor(2), outcomeReceiverAdapter);
        // Returned as-is, unlike the register calls, so the caller gets either the suspension
        // marker or the status value.
        return suspension.getResult();
    }

    /** Registers an attribution source. */
    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl suspension = new CancellableContinuationImpl(Intrinsics.intercepted(continuation), 1);
        suspension.initCancellability();
        ContinuationOutcomeReceiver outcomeReceiverAdapter = new ContinuationOutcomeReceiver(suspension);
        // The input event is passed along with the source URI.
        this.manager.registerSource(uri, inputEvent, new DirectExecutor(6), outcomeReceiverAdapter);
        Object result = suspension.getResult();
        // While suspended, the marker must be passed up unchanged. A finished call returns
        // Unit.INSTANCE instead of whatever value the receiver got.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** Registers an attribution trigger. */
    @Override
    public Object registerTrigger(Uri uri, Continuation continuation) {
        CancellableContinuationImpl suspension = new CancellableContinuationImpl(Intrinsics.intercepted(continuation), 1);
        suspension.initCancellability();
        ContinuationOutcomeReceiver outcomeReceiverAdapter = new ContinuationOutcomeReceiver(suspension);
        this.manager.registerTrigger(uri, new DirectExecutor(3), outcomeReceiverAdapter);
        Object result = suspension.getResult();
        // Same handling as registerSource: the suspension marker passes through, and a finished
        // call returns Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation continuation) {
        CancellableContinuationImpl suspension = new CancellableContinuationImpl(Intrinsics.intercepted(continuation), 1);
        suspension.initCancellability();
        MeasurementStub.buildWebSourceRequest();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation continuation) {
        CancellableContinuationImpl suspension = new CancellableContinuationImpl(Intrinsics.intercepted(continuation), 1);
        suspension.initCancellability();
        MeasurementStub.buildWebTriggerRequest();
        throw null;
    }
}
