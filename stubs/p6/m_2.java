// Stand-in for ExoPlayer's Log (obfuscated p6.m_2).
package p6;

import android.util.Log;

public final class m_2 {
    private m_2() {
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
