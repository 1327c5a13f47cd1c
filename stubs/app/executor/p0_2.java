// Stand-in for ExoPlayer's ConditionVariable under its obfuscated name; hands on to the real class.
package app.executor;

import com.google.android.exoplayer2.util.ConditionVariable;

public final class p0_2 extends ConditionVariable {
    /** open(). */
    public boolean f() {
        return open();
    }
}
