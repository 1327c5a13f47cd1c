// Stands in for AndroidX's continuation OutcomeReceiver adapter (obfuscated g0.d_2).
package g0;

import android.os.OutcomeReceiver;

public final class d_2 implements OutcomeReceiver {
    public final pa.g_2 continuation;

    public d_2(pa.g_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResult(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        continuation.resumeWith(error);
    }
}
