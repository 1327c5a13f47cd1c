package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import pa.g_2;

import w9.h_2;

/**
 * Turns the callback-style MeasurementManager calls into suspending calls. Each call binds an
 * outcome receiver to a new suspension built from the caller's continuation.
 */
public final class MeasurementManagerWrapper extends com.bumptech.glide.c_2 {
    public final MeasurementManager manager;

    public MeasurementManagerWrapper(Context context) {
        super();
        Object systemService = context.getSystemService(MeasurementManager.class);
        f8.c_2.i(systemService, "context.getSystemService\u2026:class.java\n            )");
        // The cast relies on the service lookup having returned a MeasurementManager.
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, z9.e_2 continuation) {
        g_2 suspension = new g_2(1, f8.c_2.v(continuation));
        suspension.u();
        MeasurementStub.buildDeletionRequest();
        throw null;
    }

    /** Reports the measurement API status. */
    @Override
    public Object j(z9.e_2 continuation) {
        g_2 suspension = new g_2(1, f8.c_2.v(continuation));
        suspension.u();
        g0.d_2 outcomeReceiverAdapter = new g0.d_2(suspension);
        this.manager.getMeasurementApiStatus(new l.a_2(2), outcomeReceiverAdapter);
        // Returns the delivered status as is, or the suspension marker if the call has not
        // finished yet.
        return suspension.t();
    }

    /** Registers an attribution source. */
    @Override
    public Object y(Uri uri, InputEvent inputEvent, z9.e_2 continuation) {
        g_2 suspension = new g_2(1, f8.c_2.v(continuation));
        suspension.u();
        g0.d_2 outcomeReceiverAdapter = new g0.d_2(suspension);
        this.manager.registerSource(uri, inputEvent, new l.a_2(6), outcomeReceiverAdapter);
        Object result = suspension.t();
        // While suspended, the marker must be passed up unchanged. A finished call returns h_2.a
        // instead of whatever value the receiver got.
        if (result == aa.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return h_2.a;
    }

    /** Registers an attribution trigger. */
    @Override
    public Object z(Uri uri, z9.e_2 continuation) {
        g_2 suspension = new g_2(1, f8.c_2.v(continuation));
        suspension.u();
        g0.d_2 outcomeReceiverAdapter = new g0.d_2(suspension);
        this.manager.registerTrigger(uri, new l.a_2(3), outcomeReceiverAdapter);
        Object result = suspension.t();
        if (result == aa.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return h_2.a;
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, z9.e_2 continuation) {
        g_2 suspension = new g_2(1, f8.c_2.v(continuation));
        suspension.u();
        MeasurementStub.buildWebSourceRequest();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, z9.e_2 continuation) {
        g_2 suspension = new g_2(1, f8.c_2.v(continuation));
        suspension.u();
        MeasurementStub.buildWebTriggerRequest();
        throw null;
    }
}
