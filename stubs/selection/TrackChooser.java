// Stands in for ExoPlayer's DefaultTrackSelector as its internal track-info factory names it.
package selection;

public class TrackChooser {
}
