package preview;

import android.app.Activity;

/** Links the preview strip's adapter to the preview screen that drives the pager. */
public final class PreviewState {
    public final Activity activity;

    /**
     * Keeps the screen as passed; nothing is checked or copied.
     */
    public PreviewState(Activity activity) {
        this.activity = activity;
    }
}
