// Stand-in for ExoPlayerImpl's MediaSourceHolderSnapshot (obfuscated o4.b0_2): its timeline.
package exoplayer;

import com.google.android.exoplayer2.Timeline;

public final class MediaSourceHolderSnapshot {
    public Timeline timeline;
}
