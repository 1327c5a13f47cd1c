// Stands in for DefaultTrackSelector.Parameters as the audio track info reads it.
package selection;

public final class ChooserParameters {
    public final boolean exceedRendererCapabilitiesIfNecessary;

    public ChooserParameters(boolean exceedRendererCapabilitiesIfNecessary) {
        this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
    }
}
