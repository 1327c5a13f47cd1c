// Stands in for DefaultTrackSelector's AudioTrackInfo (private in ExoPlayer): one track of a group
// and whether it may be selected.
package selection;

import com.google.android.exoplayer2.Format;

import source.TrackSet;

public final class AudioEntry {
    public final int rendererIndex;
    public final TrackSet group;
    public final int trackIndex;
    public final Format format;
    public final boolean isWithinRendererCapabilities;
    public final boolean isSelectable;

    public AudioEntry(int rendererIndex, TrackSet group, int trackIndex, ChooserParameters parameters, int formatSupport, boolean hasMappedVideoTracks, SupportCheck check) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.group.getFormat(trackIndex);
        // Format support 4 is FORMAT_HANDLED in the renderer capabilities.
        this.isWithinRendererCapabilities = (formatSupport & 7) == 4;
        this.isSelectable = (isWithinRendererCapabilities || parameters.exceedRendererCapabilitiesIfNecessary) && check.test(format);
    }
}
