/*
 * Applies one fixed favourite flag to each media item passed to accept. It updates the object,
 * inserts or deletes the item's row in the favourites table, and writes the flag to the media
 * table as 1 or 0. It then asks the owning grid adapter to refresh on the UI thread. Because the
 * flag is set per instance, marking and unmarking use separate consumers.
 */
package app.gallery;

import android.app.Activity;

import com.ralvetec.DataBase.Data_Favourite;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

import java.util.function.Consumer;

import base.AppUtils;
import data.FavouriteDao;

public final class FavouriteConsumer implements Consumer {
    public final boolean favourite;
    public final MediaGridAdapter owner;

    public FavouriteConsumer(MediaGridAdapter mediaAdapter, boolean favourite) {
        this.owner = mediaAdapter;
        this.favourite = favourite;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // The raw Consumer type accepts any object, but only a Data_Media works here.
        Data_Media data_Media = (Data_Media) obj;
        MediaGridAdapter mediaAdapter = this.owner;
        data_Media.favourite = this.favourite;
        Activity activity = mediaAdapter.activity;
        String path = data_Media.path;
        if (data_Media.favourite) {
            FavouriteDao dao = Database_Gallery.getInstance(activity).favouriteDao();
            // The favourite row stores the file name and the parent folder, both derived from the
            // path, next to the full path.
            String name = AppUtils.fileName(path);
            String parentPath = AppUtils.parentPath(path);
            Data_Favourite data_Favourite = new Data_Favourite();
            data_Favourite.name = name;
            data_Favourite.path = path;
            data_Favourite.parentPath = parentPath;
            dao.insert(data_Favourite);
        } else {
            // Removal is keyed by the path, the same value stored on insert.
            Database_Gallery.getInstance(activity).favouriteDao().delete(path);
        }
        Database_Gallery.getInstance(activity).mediaDao().setFavourite(data_Media.favourite ? 1 : 0, path);
        // The refresh is posted with runOnUiThread, so the adapter is touched only on the main
        // thread even when accept runs on another thread.
        activity.runOnUiThread(new DelayedUpdate(mediaAdapter, 1));
    }
}
