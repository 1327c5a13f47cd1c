package app.gallery.media;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralvetec.Activity.Album_Act;

import app.gallery.media.AlbumPermissionListener;
import base.PermissionUtils;

/**
 * Result of the app-settings page opened for the storage permission: loads the albums when the
 * permission was given there, else tells the user it is required and closes the screen.
 */
public final class PermissionSettingsCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Album_Act activity;

    public PermissionSettingsCallback(int kind, Album_Act activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code is not read. The permission is checked again, because it may or may not
        // have been granted on the settings page.
        if (PermissionUtils.hasStoragePermission(this.activity)) {
            this.activity.loadAlbums();
        } else {
            // Kind 3 is the denied path described above.
            new AlbumPermissionListener(this.activity, 3).execute();
        }
    }
}
