// Stands in for DefaultTrackSelector's AudioTrackInfo (private in ExoPlayer): one track of a group.
// Nothing reads a track's values here, so none is kept.
package selection;

import source.TrackSet;

public final class AudioEntry {
    public AudioEntry(int rendererIndex, TrackSet group, int trackIndex, ChooserParameters parameters, int formatSupport, boolean hasMappedVideoTracks, SupportCheck check) {
    }
}
