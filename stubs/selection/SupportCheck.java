// Stands in for DefaultTrackSelector's format-support predicate (an R8 lambda).
package selection;

import com.google.android.exoplayer2.Format;

public final class SupportCheck {
    public final TrackChooser chooser;

    public SupportCheck(TrackChooser chooser) {
        this.chooser = chooser;
    }

    public boolean test(Format format) {
        return chooser.isSupported(format);
    }
}
