/*
 * Writes and reads Data_Favourite rows for Database_Gallery. The constructor builds the insert
 * adapter and the delete-by-path statement adapter once. Each write acquires its pooled statement,
 * runs it in a transaction and releases it, and getPaths reads every path through a pooled query.
 */
package data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvetec.DataBase.Data_Favourite;
import com.ralvetec.DataBase.Database_Gallery;

import database.GalleryInsertionAdapter;
import database.GalleryStatementAdapter;

import java.util.ArrayList;

/**
 * Data_Favourite data access object. A row's path column holds the media file's full path,
 * so lookups and deletes go by that path.
 */
public final class FavouriteDao {
    public final Database_Gallery db;
    public final GalleryInsertionAdapter insertionAdapter;
    public final GalleryStatementAdapter deleteByPathStatement;

    public FavouriteDao(Database_Gallery db) {
        this.db = db;
        this.insertionAdapter = new GalleryInsertionAdapter(this, db, 1);
        this.deleteByPathStatement = new GalleryStatementAdapter(this, db, 2);
    }

    /**
     * Adds one row in its own transaction. If the insert throws, the transaction ends without
     * success and nothing is kept.
     */
    public final void insert(Data_Favourite favourite) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            try {
                insertionAdapter.bind(statement, favourite);
                statement.executeInsert();
            } finally {
                insertionAdapter.release(statement);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** DELETE FROM Data_Favourite WHERE path = ? COLLATE NOCASE. */
    public final void delete(String path) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByPathStatement.acquire();
        // A null path binds SQL NULL, which "path = ?" matches in no row, so nothing is deleted.
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after endTransaction, so the pooled statement goes back even when the
            // delete throws.
            deleteByPathStatement.release(statement);
        }
    }

    /** The full paths of the favourite media. */
    public final ArrayList<String> getPaths() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT path FROM Data_Favourite", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            ArrayList<String> paths = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is path, the only column selected, and a NULL value is kept as null in
                // the list. An empty table gives an empty list.
                paths.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return paths;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
