package app.gallery;

import preview.PhotoFragment;

/** The app's small delayed steps: kind 13 redraws the preview strip, kind 15 lays out the GIF page again. */
public final class DelayedLayoutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedLayoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 13 is handled as the GIF page, so target must then be a
        // PhotoFragment, or the cast fails.
        if (kind == 13) {
            ((PreviewStripAdapter) target).notifyDataSetChanged();
        } else {
            PhotoFragment fragment = (PhotoFragment) target;
            if (fragment.binding != null) fragment.binding.gifFrame.requestLayout();
        }
    }
}
