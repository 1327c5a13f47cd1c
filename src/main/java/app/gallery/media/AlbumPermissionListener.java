/*
 * MediaTask bound to an album screen whose action code picks one permission step. It can request
 * storage permission when it is missing, show a permission-required toast and close the screen,
 * open this app's system settings page through the activity's launcher, or hand an empty list to
 * the activity's loadTask.
 */
package app.gallery.media;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ralvetec.Activity.Album_Act;
import com.ralvetec.R;

import androidx.core.app.ActivityCompat;

import tasks.MediaTask;

import java.util.ArrayList;

import base.PermissionUtils;

public final class AlbumPermissionListener implements MediaTask {
    public final int action;
    public final Album_Act albumActivity;

    public AlbumPermissionListener(Album_Act albumActivity, int action) {
        this.action = action;
        this.albumActivity = albumActivity;
    }

    @Override
    public void execute() {
        int action = this.action;
        Album_Act activity = this.albumActivity;
        Intent intent;
        switch (action) {
            case 0:
                // The request is made only when the check fails, so an already granted permission
                // shows no dialog; 100 is the request code that comes back with the permission
                // result.
                if (!PermissionUtils.hasStoragePermission(activity)) {
                    ActivityCompat.requestPermissions(activity, PermissionUtils.storagePermissions(), 100);
                }
                return;
            case 1:
                Toast.makeText(activity.getApplicationContext(), R.string.permission_required, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            case 2:
                intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI built from this app's package name makes the settings action open
                // this app's own details page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                // The intent goes through the activity's launcher rather than startActivity, so
                // the return from settings reaches that launcher's callback.
                activity.launcher.launch(intent);
                return;
            case 3:
                Toast.makeText(activity.getApplicationContext(), R.string.permission_required, Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            default:
                // Any action outside 0 to 3 delivers an empty list to loadTask.
                activity.loadTask.deliver(new ArrayList());
        }
    }
}
