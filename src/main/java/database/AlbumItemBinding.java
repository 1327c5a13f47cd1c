/*
 * Gives one object three roles through five untyped slots, and the constructor used decides the
 * role. Built from a Database_Gallery, the slots hold the database, an insert adapter, a delete
 * adapter and two shared statements. In that role, insert, delete and deleteByPath write albums
 * inside transactions. Built from five plain arguments, the same slots feed either build(), which
 * checks required fields and creates a Frame, or get(), which calls five providers and builds a
 * TransportRuntime. Each method casts the slots to its own role's types, so calling a method from
 * another role throws ClassCastException.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Database_Gallery;

import crashlytics.Frame;
import datatransport.Clock;
import datatransport.Factory;
import datatransport.Provider;
import datatransport.Scheduler;
import datatransport.TransportRuntime;
import datatransport.Uploader;
import datatransport.WorkInitializer;
import text.StringConcat;

/**
 * Depending on the constructor used, this holder acts as the album data access object,
 * as a builder for a stack frame, or as a provider that assembles its five dependencies.
 */
public final class AlbumItemBinding implements Factory {
    public final int kind;
    /**
     * What a slot holds depends on the role. For example, uptimeMillis is the delete-by-path
     * statement in the database role, the offset Long for build() and the Uploader provider for
     * get().
     */
    public Object uptimeMillis;
    public Object wallTimeMs;
    public Object second;
    public Object first;
    public Object fifth;

    public AlbumItemBinding(int i) {
        this.kind = i;
    }

    /**
     * Binds the album through the INSERT OR REPLACE album adapter, so a row with the same id is
     * replaced. An id of 0 becomes NULL through the query's nullif.
     */
    public final void insert(Data_Album data_Album) {
        RoomDatabase database = (RoomDatabase) this.first;
        // setTransactionSuccessful() is reached only if the insert ran without throwing.
        // endTransaction() runs on every path, so a failed insert skips setTransactionSuccessful().
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            GalleryInsertionAdapter insertionAdapter = (GalleryInsertionAdapter) this.second;
            SupportSQLiteStatement acquire = insertionAdapter.acquire();
            try {
                insertionAdapter.bind(acquire, data_Album);
                acquire.executeInsert();
            } finally {
                // The statement is handed back through release() even when binding or execution
                // throws.
                insertionAdapter.release(acquire);
            }
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
        }
    }

    /**
     * Deletes every album whose path matches case-insensitively, so "/Photos" also removes
     * "/photos". A null path binds NULL, which matches no row.
     */
    public final void deleteByPath(String path) {
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotSuspendingTransaction();
        // Here the statement is acquired before the transaction begins, so the outer finally
        // releases it even if beginTransaction or the delete throws.
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.uptimeMillis).acquire();
        if (path == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, path);
        }
        try {
            ((RoomDatabase) this.first).beginTransaction();
            try {
                acquire.executeUpdateDelete();
                ((RoomDatabase) this.first).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.first).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.uptimeMillis).release(acquire);
        }
    }

    /**
     * Collects the name of each missing required field so that one exception lists them all. For
     * example, with only first set, the message ends with " symbol offset importance". wallTimeMs
     * is not checked and may reach the Frame as null.
     */
    public final Frame build() {
        String missing = "";
        if (this.first == null) {
            missing = missing.concat(" pc");
        }
        if (this.second == null) {
            missing = missing.concat(" symbol");
        }
        if (this.uptimeMillis == null) {
            missing = StringConcat.concat(missing, " offset");
        }
        if (this.fifth == null) {
            missing = StringConcat.concat(missing, " importance");
        }
        if (missing.isEmpty()) {
            return new Frame((Long) this.first, (String) this.second, (String) this.wallTimeMs, (Long) this.uptimeMillis, (Integer) this.fifth);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    /**
     * Removes the row with the entity's id through the delete adapter, using the same release and
     * transaction order as insert.
     */
    public final void delete(Data_Album data_Album) {
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            GalleryDeletionAdapter deletionAdapter = (GalleryDeletionAdapter) this.wallTimeMs;
            SupportSQLiteStatement acquire = deletionAdapter.acquire();
            try {
                deletionAdapter.bind(acquire, data_Album);
                acquire.executeUpdateDelete();
            } finally {
                deletionAdapter.release(acquire);
            }
            ((RoomDatabase) this.first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.first).endTransaction();
        }
    }

    @Override
    public final Object get() {
        // kind is not consulted, since the switch has only a default branch. Each call invokes all
        // five providers in slot order and builds a new TransportRuntime.
        switch (this.kind) {
            default:
                return new TransportRuntime((Clock) ((Provider) this.first).get(), (Clock) ((Provider) this.second).get(), (Scheduler) ((Provider) this.wallTimeMs).get(), (Uploader) ((Provider) this.uptimeMillis).get(), (WorkInitializer) ((Provider) this.fifth).get());
        }
    }

    /**
     * The two GalleryStatementAdapter instances differ only in kind: 0 gives the case-insensitive
     * album delete that deleteByPath uses, and 1 gives the album update by path.
     */
    public AlbumItemBinding(Database_Gallery database_Gallery) {
        this.kind = 0;
        this.first = database_Gallery;
        this.second = new GalleryInsertionAdapter(this, database_Gallery, 0);
        this.wallTimeMs = new GalleryDeletionAdapter(this, database_Gallery, 0);
        this.uptimeMillis = new GalleryStatementAdapter(this, database_Gallery, 0);
        this.fifth = new GalleryStatementAdapter(this, database_Gallery, 1);
    }

    /**
     * The third argument lands in wallTimeMs and the fourth in uptimeMillis, which is the order
     * build() and get() read them in.
     */
    public AlbumItemBinding(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.wallTimeMs = obj3;
        this.uptimeMillis = obj4;
        this.fifth = obj5;
    }
}
