/*
 * A media-scanner callback. When a scan finishes, it drops every pending callback and message on
 * the given handler and deletes the scanned item through the content resolver by its Uri. The
 * BaseSortActivity serves as the Context.
 */
package app.gallery.album;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;

import app.gallery.media.BaseSortActivity;

public final class ScanDeleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Handler handler;
    public final Context context;


    public ScanDeleteListener(Handler handler, BaseSortActivity baseSortActivity) {
        this.handler = handler;
        this.context = baseSortActivity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Context context = this.context;
        // Passing null removes every callback and message on the handler, not just those for one
        // token.
        this.handler.removeCallbacksAndMessages((Object) null);
        try {
            // Any exception from the delete is dropped, including one caused by a failed scan,
            // which reports a null Uri.
            context.getContentResolver().delete(uri, (String) null, (String[]) null);
        } catch (Exception e) {
        }
    }
}
