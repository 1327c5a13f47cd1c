/*
 * The background load behind AlbumListLoader. It reads the media sort and group settings into the
 * loader, loads media for the given folder and flags, then sorts and groups them. It reports the
 * grouped list to the loader's callback unless a newer load has cancelled it. Items passing
 * MediaFilter(9) are then passed to a TaskRunnable on a separate thread.
 */
package app.gallery.album;

import android.content.Context;
import android.os.AsyncTask;

import base.ListUtils;

import listener.ResultListener;

import app.gallery.media.MediaFilter;

import app.executor.TaskRunnable;

import java.util.ArrayList;
import java.util.stream.Collectors;

import base.AppUtils;

public final class AlbumListTask extends AsyncTask {
    public final AlbumListLoader owner;
    public final String folderPath;
    public final boolean withVideos;
    public final boolean withImages;
    public final boolean withHidden;
    public final ArrayList selection;
    public static final int NONE;

    static {
        NONE = 0;
    }


    public AlbumListTask(AlbumListLoader loader, String folderPath, boolean withVideos, boolean withImages, boolean withHidden, ArrayList selection) {
        super();
        this.owner = loader;
        this.folderPath = folderPath;
        this.withVideos = withVideos;
        this.withImages = withImages;
        this.withHidden = withHidden;
        this.selection = selection;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        AlbumListLoader loader = this.owner;
        loader.sortType = AppUtils.settings((Context) loader.context).getSortType();
        loader.groupType = AppUtils.settings((Context) loader.context).prefs.getInt("groupType_media", 514);
        ArrayList media = loader.loadMedia(this.folderPath, this.withVideos, this.withImages, this.withHidden);
        ListUtils.sortMedia(loader.sortType, media);
        ArrayList grouped = loader.groupMedia(loader.groupType, media);
        // A load cancelled by a newer one reports nothing.
        if (isCancelled()) {
            return null;
        }
        ResultListener resultListener = loader.callback;
        if (resultListener != null) {
            resultListener.onResult(grouped, false);
        }
        // Items passing filter 9 go to further background work.
        new Thread(new TaskRunnable(this, (ArrayList) grouped.stream().filter(new MediaFilter(9)).collect(Collectors.toList()), 7)).start();
        return null;
    }
}
