// Stand-in for a DefaultAnalyticsCollector event lambda (obfuscated p4.j_2): codec error.
package p4;

import com.google.android.exoplayer2.util.ListenerSet;

public final class j_2 implements ListenerSet.Event<Object> {
    public final Exception error;

    public j_2(b_2 eventTime, Exception error, int kind) {
        this.error = error;
    }

    @Override
    public void invoke(Object listener) {
        android.util.Log.w("EventLogger", "videoCodecError", error);
    }
}
