// Stands in for DefaultTrackSelector's AudioTrackInfo (private in ExoPlayer): one track of a group.
// Nothing reads a track's values here, so none is kept.
package exoplayer;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class AudioTrackInfo {
    public AudioTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters, int formatSupport, boolean hasMappedVideoTracks, AudioChannelCountCheck withinAudioChannelCountConstraints) {
    }
}
