// Stands in for DefaultTrackSelector's format-support predicate (an R8 lambda); nothing tests a
// format through it here.
package selection;

public final class SupportCheck {
    public SupportCheck(TrackChooser chooser) {
    }
}
