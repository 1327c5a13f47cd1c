/*
 * Runs the Data_Media writes and reads against Database_Gallery. Bulk insert and delete reuse one
 * pooled statement inside a single transaction. Delete-by-path and the favourite update share
 * runPathStatement, and folder reads map each cursor row of a pooled RoomSQLiteQuery to a
 * Data_Media. Every method first asserts that it is not inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

import database.GalleryDeletionAdapter;
import database.GalleryInsertionAdapter;
import database.MediaFavouriteStatement;

import java.util.ArrayList;

/**
 * Data_Media data access object; Database_Gallery_Impl.mediaDao() wires the database, the insert
 * and delete-by-id adapters and the two path statements.
 */
public final class MediaDao {
    public Database_Gallery db;
    public GalleryInsertionAdapter insertionAdapter;
    public GalleryDeletionAdapter deletionAdapter;
    public MediaFavouriteStatement deleteByPathStatement;
    public MediaFavouriteStatement favouriteStatement;

    /** INSERT OR REPLACE of every row in one transaction; a row is replaced by its unique path. */
    public final void insertAll(ArrayList medias) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // One statement serves the whole list and is rebound for each row. It is released even
            // if a row fails.
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            try {
                for (Object media : medias) {
                    insertionAdapter.bind(statement, media);
                    statement.executeInsert();
                }
            } finally {
                insertionAdapter.release(statement);
            }
            // This is reached only if every row was inserted. An exception skips it, so
            // endTransaction rolls back all rows of the call. An empty list commits an empty
            // transaction.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes the rows by id in one transaction. */
    public final void delete(ArrayList medias) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SupportSQLiteStatement statement = deletionAdapter.acquire();
            try {
                for (Object media : medias) {
                    deletionAdapter.bind(statement, media);
                    statement.executeUpdateDelete();
                }
            } finally {
                deletionAdapter.release(statement);
            }
            // As in insertAll, one failing row undoes the whole batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same as delete(ArrayList).
     */
    public final void deleteAll(ArrayList medias) {
        delete(medias);
    }

    /** DELETE FROM Data_Media WHERE path = ? COLLATE NOCASE. */
    public final void delete(String path) {
        // -1 tells runPathStatement to skip the flag, so the path binds as parameter 1.
        runPathStatement(deleteByPathStatement, -1, path);
    }

    /** UPDATE Data_Media SET favourite = ? WHERE path = ? COLLATE NOCASE. */
    public final void setFavourite(int favourite, String path) {
        runPathStatement(favouriteStatement, favourite, path);
    }

    /**
     * A flag of 0 or more binds as parameter 1 and moves the path to parameter 2. A negative flag
     * leaves the path as the only parameter, so setFavourite expects a favourite of 0 or more. A
     * null path binds SQL NULL, which "path = ?" matches in no row.
     */
    private void runPathStatement(MediaFavouriteStatement shared, int flag, String path) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        int index = 1;
        if (flag >= 0) {
            statement.bindLong(index++, flag);
        }
        if (path == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, path);
        }
        // The statement is bound before the transaction opens. Release comes after endTransaction,
        // so the pooled statement goes back whether or not the update threw.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(statement);
        }
    }

    /** Removes the media rows of one folder (an album's path). */
    public final void deleteByAlbum(String albumPath) {
        db.assertNotSuspendingTransaction();
        // This statement is compiled fresh on each call rather than pooled, so the finally block
        // closes it and ignores any failure on close.
        SupportSQLiteStatement statement = db.compileStatement("DELETE FROM Data_Media WHERE parent_path = ?");
        if (albumPath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, albumPath);
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            try {
                statement.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /** The media rows of one folder, read in the columns' constructor order. */
    public final ArrayList<Data_Media> getMediaByFolder(String folderPath) {
        // The 1 is the number of bind arguments. Releasing in the finally block returns the query
        // to Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Data_Media WHERE parent_path = ?", 1);
        if (folderPath == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, folderPath);
        }
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Columns are found by name, so if any one is missing the call throws here before any
            // row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int mediaId = CursorUtil.getColumnIndexOrThrow(cursor, "media_id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int path = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int parentPath = CursorUtil.getColumnIndexOrThrow(cursor, "parent_path");
            int size = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int lastModified = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int dateTaken = CursorUtil.getColumnIndexOrThrow(cursor, "date_taken");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            ArrayList<Data_Media> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // favourite is stored as an integer, and any nonzero value reads as true.
                Data_Media media = new Data_Media(cursor.getString(mediaId), cursor.getString(name), cursor.getString(path), cursor.getString(parentPath),
                        cursor.getLong(size), cursor.getLong(lastModified), cursor.getLong(dateTaken), cursor.getInt(type), cursor.getLong(duration), cursor.getInt(favourite) != 0);
                // id is set apart from the constructor and stays null when the column is NULL.
                media.id = cursor.isNull(id) ? null : cursor.getLong(id);
                result.add(media);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same query as getMediaByFolder, with the album's path matched against parent_path.
     */
    public final ArrayList<Data_Media> getByAlbum(String albumPath) {
        return getMediaByFolder(albumPath);
    }
}
