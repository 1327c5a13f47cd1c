// Stand-in for the fingerprint library's (Reprint) cancel handle: cancels the running
// FingerprintManager authentication.
package callbacks;

import android.os.CancellationSignal;

public final class PendingCallback {
    public final CancellationSignal signal = new CancellationSignal();

    public void invoke() {
        signal.cancel();
    }
}
