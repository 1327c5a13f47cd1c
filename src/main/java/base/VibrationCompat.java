package base;

import android.os.VibrationEffect;

/** The lock screen's wrong-entry buzz (API 26+). */
public final class VibrationCompat {
    /**
     * One 200 ms pulse at the device's default strength.
     */
    public static VibrationEffect createOneShot() {
        return VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
