// Stand-in for a DefaultAnalyticsCollector event lambda: decoder released.
package exoplayer;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Logs only, unlike ExoPlayer's lambda, which calls the listener's decoder-released callback.
 */
public final class DecoderReleasedEvent implements ListenerSet.Event<Object> {
    public final String decoderName;
    /** 1 audio, 0 video. */
    public final int kind;

    public DecoderReleasedEvent(AnalyticsListener.EventTime eventTime, String decoderName, int kind) {
        this.decoderName = decoderName;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        android.util.Log.d("EventLogger", (kind == 1 ? "audioDecoderReleased " : "videoDecoderReleased ") + decoderName);
    }
}
