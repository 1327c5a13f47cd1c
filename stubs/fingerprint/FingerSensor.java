// Stand-in for the fingerprint library's (Reprint) sensor module: hands on to Android's own
// FingerprintManager (API 23+).
package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class FingerSensor {
    public final FingerprintManager manager;

    public FingerSensor(Context context) {
        manager = Build.VERSION.SDK_INT >= 23 ? context.getSystemService(FingerprintManager.class) : null;
    }

    public boolean isHardwarePresent() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasFingerprintRegistered() {
        return manager != null && manager.hasEnrolledFingerprints();
    }
}
