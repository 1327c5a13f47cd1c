package app.gallery;

import android.app.Activity;

import com.ralvetec.DataBase.Data_Favourite;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

import java.util.function.Consumer;

import base.AppUtils;
import data.FavouriteDao;

/**
 * Applies one favourite state to each media item it receives, then writes it to the favourites
 * table and refreshes the adapter.
 */
public final class FavouriteConsumer implements Consumer {
    public final boolean favourite;
    public final MediaGridAdapter owner;

    public FavouriteConsumer(MediaGridAdapter mediaAdapter, boolean z) {
        this.owner = mediaAdapter;
        this.favourite = z;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Data_Media data_Media = (Data_Media) obj;
        MediaGridAdapter mediaAdapter = this.owner;
        // The in-memory flag is set first, and the branch below reads it back to choose between
        // insert and delete.
        data_Media.favourite = this.favourite;
        Activity activity = mediaAdapter.activity;
        String str = data_Media.path;
        if (data_Media.favourite) {
            FavouriteDao dao = Database_Gallery.getInstance(activity).favouriteDao();
            String path = AppUtils.fileName(str);
            String title = AppUtils.parentPath(str);
            Data_Favourite data_Favourite = new Data_Favourite();
            data_Favourite.path = path;
            data_Favourite.name = str;
            data_Favourite.title = title;
            // The stored name is the raw path, while path and title come from the AppUtils helpers.
            dao.insert(data_Favourite);
        } else {
            // Removal is keyed by the raw path, the same value stored as name on insert.
            Database_Gallery.getInstance(activity).favouriteDao().delete(str);
        }
        Database_Gallery.getInstance(activity).mediaDao().setFavourite(data_Media.favourite ? 1 : 0, str);
        // The database work may run off the UI thread, so the adapter refresh is posted back to
        // the UI thread.
        activity.runOnUiThread(new DelayedUpdate(mediaAdapter, 1));
    }
}
