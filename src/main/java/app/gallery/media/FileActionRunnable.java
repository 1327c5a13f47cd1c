/*
 * Task for one file path in the preview screen: mode 0 deletes the file through
 * AppUtils.deleteFile, and any other mode deletes the path's row from the media table; both clear
 * the path from pendingDeletes when they succeed.
 */
package app.gallery.media;

import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.DataBase.Database_Gallery;

import base.AppUtils;
import tasks.MediaTask;

public final class FileActionRunnable implements MediaTask {
    public final int mode;
    public final Preview_Act activity;
    public final String path;

    public FileActionRunnable(Preview_Act activity, String path, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void execute() {
        int mode = this.mode;
        Preview_Act previewAct = this.activity;
        String filePath = this.path;
        switch (mode) {
            case 0:
                boolean response = AppUtils.deleteFile(previewAct, filePath);
                if (response) {
                    // If the delete fails, the path stays in pendingDeletes.
                    previewAct.pendingDeletes.remove(filePath);
                }
                return;
            default:
                try {
                    Database_Gallery.getInstance(previewAct.getApplicationContext()).mediaDao().delete(filePath);
                    previewAct.pendingDeletes.remove(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
