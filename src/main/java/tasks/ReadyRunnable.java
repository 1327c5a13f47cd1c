package tasks;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import preview.PlaybackRunnable;
import preview.VideoPreviewFragment;

/** Reads the video's duration off the main thread, then shows it on the page (PlaybackRunnable 0). */
public final class ReadyRunnable implements MediaTask {
    public final int kind;
    public final VideoPreviewFragment fragment;

    public ReadyRunnable(int kind, VideoPreviewFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(fragment.media.path);
            // The duration comes in milliseconds as text, e.g. "5000" becomes 5 s.
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // No duration: nothing is set and nothing is posted.
            if (ms == null) return;
            fragment.videoDuration = (int) (Long.parseLong(ms) / 1000);
        } catch (Exception e) {
            // Unreadable here: the player listener sets the duration once the player is ready.
            return;
        } finally {
            try {
                // Released on every path, including both early returns. Release errors are
                // dropped.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // A detached fragment has no activity, so nothing is posted.
        Activity activity = fragment.getActivity();
        if (activity != null) activity.runOnUiThread(new PlaybackRunnable(fragment, 0));
    }
}
