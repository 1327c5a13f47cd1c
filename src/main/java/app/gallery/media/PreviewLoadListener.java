/*
 * Preview-screen hooks: as a MediaTask it loads all favourite paths from the database into the
 * activity, and as a ResultListener it posts a delivered list to the UI thread for applyMediaList.
 */
package app.gallery.media;

import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.DataBase.Database_Gallery;

import tasks.MediaTask;
import listener.ResultListener;

import java.util.ArrayList;

public final class PreviewLoadListener implements MediaTask, ResultListener {
    public final Preview_Act activity;

    public PreviewLoadListener(Preview_Act activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        Preview_Act previewAct = this.activity;
        previewAct.favouritePaths = Database_Gallery.getInstance(previewAct.getApplicationContext()).favouriteDao().getPaths();
    }

    @Override
    public void onResult(ArrayList list, boolean flag) {
        Preview_Act previewAct = this.activity;
        // The boolean argument is not used; mode 0 applies the list with false.
        previewAct.runOnUiThread(new UiUpdateRunnable(previewAct, list, 0));
    }
}
