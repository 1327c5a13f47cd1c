// Stand-in for ExoPlayer's PlaylistTimeline: the timelines of its items. The
// real one is package-private; this one forwards to an empty timeline.
package exoplayer;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;

public final class PlaylistTimeline extends ForwardingTimeline {
    public Timeline[] timelines;

    public PlaylistTimeline() {
        super(Timeline.EMPTY);
    }
}
