package listeners;

import android.view.ViewTreeObserver;

import preview.VideoPreviewFragment;

/** Runs once after the video page is laid out again (rotation): refits the video to the new size. */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Stored as passed; onGlobalLayout does not read it.
     */
    public final int kind;
    public final VideoPreviewFragment fragment;

    public GlobalLayoutListener(int kind, VideoPreviewFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself before refitting, so the refit runs once per registration even though
        // updateVideoSize may trigger another layout pass.
        fragment.binding.gestureFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.updateVideoSize();
    }
}
