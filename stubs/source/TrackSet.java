// Stands in for ExoPlayer's TrackGroup under its R8 name; hands on to the real group.
package source;

import com.google.android.exoplayer2.source.TrackGroup;

public final class TrackSet {
    public final TrackGroup group;
    public final int length;

    public TrackSet(TrackGroup group) {
        this.group = group;
        this.length = group.length;
    }
}
