package prompts;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;

import com.ralvetec.Activity.Media_Act;
import com.ralvetec.DataBase.Data_Media;

import java.util.ArrayList;

import app.gallery.MediaGridAdapter;
import base.AppUtils;

/**
 * OK of the media grid's delete confirmation (action 2). From API 30 the system is asked to
 * delete the items (its answer reaches Media_Act.onActivityResult); before, the files are deleted
 * here through MediaDeleter mode 0.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final MediaGridAdapter adapter;

    public DialogClickHandler(int action, MediaGridAdapter adapter) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Media_Act activity = this.adapter.activity;
        // Read first, because finishActionMode below ends the selection mode.
        ArrayList<Data_Media> selected = this.adapter.getSelectedMedia();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Data_Media media : selected) {
                uris.add(AppUtils.contentUri(media));
            }
            // Stored before the request, so Media_Act.onActivityResult knows which items the
            // system's answer is about.
            activity.pendingDeletes = selected;
            AppUtils.requestDelete(activity, uris);
        } else {
            activity.deleteMedia(selected, 0);
        }
        this.adapter.finishActionMode();
        dialog.dismiss();
    }
}
