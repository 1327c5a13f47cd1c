// Stand-in for ExoPlayer's Util constants (obfuscated p6.e0_2).
package p6;

import android.os.Build;

public final class e0_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
