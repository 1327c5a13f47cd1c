// Stand-in for ExoPlayerImpl's MediaSourceHolderSnapshot: its timeline.
package exoplayer;

import com.google.android.exoplayer2.Timeline;

public final class MediaSourceHolderSnapshot {
    public Timeline timeline;
}
