// Stands in for DefaultTrackSelector's TrackInfo.Factory (private in ExoPlayer).
package exoplayer;

import com.google.android.exoplayer2.source.TrackGroup;

import guava.RegularImmutableList;

public final class TrackInfo {
    private TrackInfo() {
    }

    public interface Factory {
        RegularImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
    }
}
