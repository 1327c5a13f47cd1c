/*
 * Consumes back-key events on a dialog so its own back handling never runs; other keys pass
 * through.
 */
package app.gallery.media;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.gallery.media.AlbumPermissionListener;

/** The back key on a dialog closes it and runs the negative action. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final AlbumPermissionListener action;

    public DialogKeyListener(AlbumPermissionListener action) {
        this.action = action;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Acting only on release keeps one press from running the action twice, once per event.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            this.action.execute();
        }
        return true;
    }
}
