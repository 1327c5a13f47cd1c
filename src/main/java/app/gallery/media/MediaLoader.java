/*
 * Loads the media rows for the current Media_Act view from the gallery database, then sorts and
 * groups them and hands the result to the album loader's callback. The activity's flags choose
 * exactly one source. Three sources read Data_Media through hand-built Room queries whose cursors
 * are mapped column by column into Data_Media objects, and the folder source goes through the DAO.
 * The sort and group settings are stored on the shared AlbumListLoader before loading, so
 * groupMedia and later readers of the loader see the same values.
 */
package app.gallery.media;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.gallery.album.AlbumListLoader;
import com.ralvetec.Activity.Media_Act;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;
import dao.MediaDao;
import tasks.MediaTask;
import base.ListUtils;

import java.util.ArrayList;

import base.AppUtils;

public final class MediaLoader implements MediaTask {
    public final Media_Act activity;

    public MediaLoader(@NonNull Media_Act activity) {
        this.activity = activity;
    }


    @Override
    public void execute() {
        String folderPath = this.activity.folderPath;
        boolean fetchAll = this.activity.showAll;
        boolean showVideos= this.activity.isVideo;
        boolean showFav= this.activity.isFavourite;
        AlbumListLoader loader = this.activity.loader;

        // Sort and group settings are refreshed from preferences on every load; 514 is the
        // grouping fallback when no preference is stored.
        loader.sortType = AppUtils.settings((Context) loader.context).getSortType();
        loader.groupType = AppUtils.settings((Context) loader.context).prefs.getInt("groupType_media", 514);

        ArrayList<Data_Media> mediaList = new ArrayList<>();

        // Only one source is read, checked in this order: all rows, then videos (type = 2), then
        // favourites, otherwise the activity's folder.
        if (fetchAll) {
            // All media rows
            MediaDao mediaDao = Database_Gallery.getInstance((Context) loader.context).mediaDao();
            // The 0 means the SQL has no bound arguments; the pooled query object must be released
            // after use, which the finally block does.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "SELECT `Data_Media`.`id` AS `id`, `Data_Media`.`media_id` AS `media_id`, `Data_Media`.`name` AS `name`, `Data_Media`.`path` AS `path`, `Data_Media`.`parent_path` AS `parent_path`, `Data_Media`.`size` AS `size`, `Data_Media`.`last_modified` AS `last_modified`, `Data_Media`.`date_taken` AS `date_taken`, `Data_Media`.`type` AS `type`, `Data_Media`.`duration` AS `duration`, `Data_Media`.`favourite` AS `favourite` FROM Data_Media", 0);
            ((RoomDatabase) mediaDao.db).assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query((RoomDatabase) mediaDao.db, query, false, null);
            ArrayList<Data_Media> result;
            try {
                // Presized to the row count so the list does not grow while it fills.
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Column indexes follow the SELECT list order, 0 for id through 10 for
                    // favourite; reordering or extending the SELECT requires changing every index
                    // here.
                    String mediaId = cursor.isNull(1) ? null : cursor.getString(1);
                    String name = cursor.isNull(2) ? null : cursor.getString(2);
                    String path = cursor.isNull(3) ? null : cursor.getString(3);
                    String parentPath = cursor.isNull(4) ? null : cursor.getString(4);
                    long size = cursor.getLong(5);
                    long lastModified = cursor.getLong(6);
                    long dateTaken = cursor.getLong(7);
                    int type = cursor.getInt(8);
                    long duration = cursor.getLong(9);
                    // favourite is stored as an integer; any non-zero value reads as true.
                    boolean favourite = cursor.getInt(10) != 0;
                    Data_Media media = new Data_Media(mediaId, name, path, parentPath, size, lastModified, dateTaken, type, duration, favourite);
                    // id is assigned after construction and stays null for a row whose id column
                    // is NULL.
                    if (cursor.isNull(0)) {
                        media.id = null;
                    } else {
                        media.id = cursor.getLong(0);
                    }
                    result.add(media);
                }
            } finally {
                cursor.close();
                query.release();
            }
            mediaList.addAll(result);
        }

        else if (showVideos) {
            // Video rows only
            MediaDao mediaDao = Database_Gallery.getInstance((Context) loader.context).mediaDao();
            // Same mapping as the all-rows branch; only the WHERE type = 2 clause differs.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "SELECT `Data_Media`.`id` AS `id`, `Data_Media`.`media_id` AS `media_id`, `Data_Media`.`name` AS `name`, `Data_Media`.`path` AS `path`, `Data_Media`.`parent_path` AS `parent_path`, `Data_Media`.`size` AS `size`, `Data_Media`.`last_modified` AS `last_modified`, `Data_Media`.`date_taken` AS `date_taken`, `Data_Media`.`type` AS `type`, `Data_Media`.`duration` AS `duration`, `Data_Media`.`favourite` AS `favourite` FROM Data_Media WHERE  type = 2", 0);
            ((RoomDatabase) mediaDao.db).assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query((RoomDatabase) mediaDao.db, query, false, null);
            ArrayList<Data_Media> result;
            try {
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String mediaId = cursor.isNull(1) ? null : cursor.getString(1);
                    String name = cursor.isNull(2) ? null : cursor.getString(2);
                    String path = cursor.isNull(3) ? null : cursor.getString(3);
                    String parentPath = cursor.isNull(4) ? null : cursor.getString(4);
                    long size = cursor.getLong(5);
                    long lastModified = cursor.getLong(6);
                    long dateTaken = cursor.getLong(7);
                    int type = cursor.getInt(8);
                    long duration = cursor.getLong(9);
                    boolean favourite = cursor.getInt(10) != 0;
                    Data_Media media = new Data_Media(mediaId, name, path, parentPath, size, lastModified, dateTaken, type, duration, favourite);
                    if (cursor.isNull(0)) {
                        media.id = null;
                    } else {
                        media.id = cursor.getLong(0);
                    }
                    result.add(media);
                }
            } finally {
                cursor.close();
                query.release();
            }
            mediaList.addAll(result);
        }

        else if (showFav) {
            // Favourite rows only
            MediaDao mediaDao = Database_Gallery.getInstance((Context) loader.context).mediaDao();
            // Same mapping again, restricted to rows with favourite=1.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "SELECT `Data_Media`.`id` AS `id`, `Data_Media`.`media_id` AS `media_id`, `Data_Media`.`name` AS `name`, `Data_Media`.`path` AS `path`, `Data_Media`.`parent_path` AS `parent_path`, `Data_Media`.`size` AS `size`, `Data_Media`.`last_modified` AS `last_modified`, `Data_Media`.`date_taken` AS `date_taken`, `Data_Media`.`type` AS `type`, `Data_Media`.`duration` AS `duration`, `Data_Media`.`favourite` AS `favourite` FROM Data_Media WHERE  favourite=1", 0);
            ((RoomDatabase) mediaDao.db).assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query((RoomDatabase) mediaDao.db, query, false, null);
            ArrayList<Data_Media> result;
            try {
                result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String mediaId = cursor.isNull(1) ? null : cursor.getString(1);
                    String name = cursor.isNull(2) ? null : cursor.getString(2);
                    String path = cursor.isNull(3) ? null : cursor.getString(3);
                    String parentPath = cursor.isNull(4) ? null : cursor.getString(4);
                    long size = cursor.getLong(5);
                    long lastModified = cursor.getLong(6);
                    long dateTaken = cursor.getLong(7);
                    int type = cursor.getInt(8);
                    long duration = cursor.getLong(9);
                    boolean favourite = cursor.getInt(10) != 0;
                    Data_Media media = new Data_Media(mediaId, name, path, parentPath, size, lastModified, dateTaken, type, duration, favourite);
                    if (cursor.isNull(0)) {
                        media.id = null;
                    } else {
                        media.id = cursor.getLong(0);
                    }
                    result.add(media);
                }
            } finally {
                cursor.close();
                query.release();
            }
            mediaList.addAll(result);
        }

        else {
            // Folder mode uses the DAO's getMediaByFolder query instead of a hand-built cursor.
            mediaList.addAll(Database_Gallery.getInstance((Context) loader.context).mediaDao().getMediaByFolder(folderPath));
        }

        // Sorting comes before grouping, so groupMedia receives the items already in sortType
        // order.
        ListUtils.sortMedia(loader.sortType,mediaList);

        // clone gives the callback a shallow copy of the grouped list, a separate list object from
        // the one groupMedia returned.
        ArrayList<Data_Media> albumList = (ArrayList<Data_Media>) loader.groupMedia(loader.groupType, mediaList).clone();

        // Without a registered callback the loaded list is dropped.
        if (loader.callback != null) {
            loader.callback.onResult(albumList, true);
        }

    }

}
