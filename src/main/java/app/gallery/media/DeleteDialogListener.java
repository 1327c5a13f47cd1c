/*
 * Dialog button handler for the preview screen's delete prompt. Mode 0 only dismisses, and any
 * other mode deletes the media shown now. On Android R and later it hands the item's content URI
 * to AppUtils.requestDelete. On older versions it marks the path pending, posts the filtered list
 * to the UI thread, and deletes the file in the background.
 */
package app.gallery.media;

import android.content.DialogInterface;
import android.os.Build;

import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.DataBase.Data_Media;

import java.io.File;
import java.util.ArrayList;
import java.util.stream.Collectors;

import base.AppUtils;

public final class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Preview_Act activity;

    public DeleteDialogListener(Preview_Act activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList list;
        String path;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                Preview_Act previewAct = this.activity;
                Data_Media media = previewAct.currentMedia();
                // A null current item, a directory, or a path whose mediaTypeOf result is 0 skips
                // deletion, and the dialog just closes.
                if (media != null) {
                    path = media.path;
                    File file = new File(path);
                    if (!file.isDirectory() && AppUtils.mediaTypeOf(path) != 0) {
                        // From API 30 the delete goes through AppUtils.requestDelete with a
                        // one-element content URI list instead of touching the file path directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            list = new ArrayList();
                            list.add(AppUtils.contentUri(media));
                            AppUtils.requestDelete(previewAct, list);
                        } else {
                            {
                                // The path enters pendingDeletes before filtering;
                                // FileActionRunnable mode 0 removes it again only when
                                // AppUtils.deleteFile reports success.
                                previewAct.pendingDeletes.add(path);
                                ArrayList remaining =
                                        (ArrayList) previewAct.mediaList.stream().filter(new PreviewFilter(previewAct, 0)).collect(Collectors.toList());
                                // Mode 1 makes UiUpdateRunnable call applyMediaList with true; the
                                // file removal is queued to the background after the UI update is
                                // posted.
                                previewAct.runOnUiThread(new UiUpdateRunnable(previewAct, remaining, 1));
                            }
                            AppUtils.runInBackground(new FileActionRunnable(previewAct, path, 0));
                        }
                    }
                }

                // Reached on both the deleting and non-deleting paths, so the dialog closes after
                // any mode other than 0.
                dialog.dismiss();
        }
    }
}
