// Stand-in for a DefaultAnalyticsCollector event lambda: codec error.
package exoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Logs only, unlike ExoPlayer's lambda, which notifies the listener.
 */
public final class CodecErrorEvent implements ListenerSet.Event<Object> {
    public final Exception error;

    public CodecErrorEvent(AnalyticsListener.EventTime eventTime, Exception error, int kind) {
        this.error = error;
    }

    @Override
    public void invoke(Object listener) {
        android.util.Log.w("EventLogger", "videoCodecError", error);
    }
}
