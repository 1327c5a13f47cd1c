// Stands in for DefaultTrackSelector.Parameters as the audio track info is handed it.
package selection;

public final class ChooserParameters {
}
