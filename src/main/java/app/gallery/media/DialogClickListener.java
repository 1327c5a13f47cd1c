package app.gallery.media;

import android.content.DialogInterface;

import app.gallery.media.AlbumPermissionListener;

/** Dialog button (kind 0 positive, 1 negative): closes the dialog and runs its action. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlbumPermissionListener action;

    public DialogClickListener(int kind, AlbumPermissionListener action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both buttons behave the same here. kind is not read; only the given action differs.
        dialog.dismiss();
        this.action.execute();
    }
}
