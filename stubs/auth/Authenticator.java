// Stand-in for the fingerprint library's (Reprint) entry point: registers the sensor module and
// runs one authentication through Android's FingerprintManager.
package auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import callbacks.PendingCallback;
import fingerprint.FingerAuth;
import fingerprint.FingerSensor;

public final class Authenticator {
    /** Told the outcome; a refused finger is not fatal (the sensor keeps listening). */
    public interface Listener {
        void onSuccess();

        void onFailure(boolean fatal, CharSequence message);
    }

    public static void initialize(Context context) {
        FingerAuth.instance.sensor = new FingerSensor(context.getApplicationContext());
    }

    public static void authenticate(final Listener listener) {
        FingerSensor sensor = FingerAuth.instance.sensor;
        // Only a missing sensor or manager fails early here; the library also fails at once when
        // no fingerprint hardware is present or no finger is enrolled.
        if (sensor == null || sensor.manager == null) {
            listener.onFailure(true, null);
            return;
        }
        PendingCallback pending = new PendingCallback();
        Object old = FingerAuth.instance.pending.getAndSet(pending);
        if (old != null) {
            ((PendingCallback) old).invoke();
        }
        sensor.manager.authenticate(null, pending.signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                FingerAuth.instance.pending.compareAndSet(pending, null);
                listener.onSuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailure(false, null);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                FingerAuth.instance.pending.compareAndSet(pending, null);
                listener.onFailure(true, errString);
            }
        }, null);
    }
}
