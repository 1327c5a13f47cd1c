/*
 * Starts album media loads for a ResultListener and keeps only the latest AlbumListTask. The task
 * reports its grouped result through callback and stores the settings it used in sortType and
 * groupType.
 */
package app.gallery.album;

import android.content.Context;
import android.os.AsyncTask;

import base.ListUtils;

import listener.ResultListener;

import java.util.ArrayList;

public final class AlbumListLoader extends ListUtils {
    public final ResultListener callback;
    public AlbumListTask loadTask;

    public int sortType;
    public int groupType;

    public AlbumListLoader(Context context, ResultListener resultListener) {
        super(1);
        this.callback = resultListener;
        this.context = context;
    }

    /**
     * A new task is built for each call because an AsyncTask can run only once. execute uses the
     * serial executor, so the new task starts only after the cancelled task's doInBackground
     * returns.
     */
    public final void loadAlbums(String folderPath, boolean withVideos, boolean withImages, boolean withHidden, ArrayList selection) {
        // Cancels the previous load; work already inside doInBackground runs on, but reports no
        // results.
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        AlbumListTask albumListTask = new AlbumListTask(this, folderPath, withVideos, withImages, withHidden, selection);
        this.loadTask = albumListTask;
        albumListTask.execute(new Void[0]);
    }
}
