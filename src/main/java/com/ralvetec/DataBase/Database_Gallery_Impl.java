/*
 * Room database implementation over three tables, Data_Album, Data_Media and Data_Favourite.
 * createOpenHelper wraps a GalleryDatabaseHelper that points back at this database in an
 * OpenHelperCallback, and hands it to the framework SQLite helper factory under the configured
 * file name. Each DAO accessor builds its DAO lazily with double-checked locking on this instance,
 * so each accessor returns one shared DAO per database object. clearAllTables empties all three
 * tables inside a single transaction.
 */
package com.ralvetec.DataBase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import dao.MediaDao;
import data.FavouriteDao;
import database.AlbumItemBinding;
import database.GalleryDeletionAdapter;
import database.GalleryInsertionAdapter;
import database.MediaFavouriteStatement;

import app.media.GalleryDatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.OpenHelperCallback;

public final class Database_Gallery_Impl extends Database_Gallery
{
    /**
     * Volatile so the unlocked first read in each accessor sees a DAO only after it was fully
     * assigned inside the synchronized block.
     */
    public volatile FavouriteDao favouriteDao;
    public volatile AlbumItemBinding albumDao;
    public volatile MediaDao mediaDao;

    /**
     * No auto-migrations are declared, so the list is always empty.
     */
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        GalleryDatabaseHelper callback = new GalleryDatabaseHelper();
        callback.data = this;
        callback.size = 1 ;

        OpenHelperCallback openHelper = new OpenHelperCallback(config, callback);
        Context context = config.context;
        String name = config.name;
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; invalidation observers are notified about writes
        // to the three named tables.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Data_Album", "Data_Media", "Data_Favourite");
    }

    @Override
    public final AlbumItemBinding albumDao() {
        if (this.albumDao != null) return this.albumDao;
        else {
            // Rechecks under the lock because two threads can both see null at the first check;
            // only the first one creates the DAO.
            synchronized(this) {
                if (this.albumDao == null) {
                    this.albumDao = new AlbumItemBinding(this);
                }
                return this.albumDao;
            }
        }
    }

    @Override
    public final FavouriteDao favouriteDao() {
        if (this.favouriteDao != null) return favouriteDao;
        else {
            synchronized(this) {
                if (this.favouriteDao == null) {
                    this.favouriteDao = new FavouriteDao(this);
                }
                return favouriteDao;
            }
        }
    }

    @Override
    public final MediaDao mediaDao() {
        if (this.mediaDao != null) return this.mediaDao;
        else {
            synchronized(this) {
                if (this.mediaDao == null) {
                    // All adapters and statements are set on the local DAO before it is stored in
                    // the field, so no thread can read a partly built DAO.
                    MediaDao dao = new MediaDao();
                    dao.db = this;
                    dao.insertionAdapter = new GalleryInsertionAdapter(dao, this, 2);
                    dao.deletionAdapter =  new GalleryDeletionAdapter(dao, this, 1);
                    dao.deleteByPathStatement = new MediaFavouriteStatement(this, 0);
                    dao.favouriteStatement = new MediaFavouriteStatement(this, 1);
                    this.mediaDao = dao;
                }
                return this.mediaDao;
            }
        }
    }

    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map map = new HashMap();
        // None of the three DAOs needs a type converter, so each maps to an empty list.
        map.put(AlbumItemBinding.class, Collections.emptyList());
        map.put(MediaDao.class, Collections.emptyList());
        map.put(FavouriteDao.class, Collections.emptyList());
        return map;
    }

    /** Room's clearAllTables: empties the three tables in one transaction. */
    @Override
    public final void clearAllTables() {
        // Unless main-thread queries are allowed, this throws on the main thread, so callers must
        // clear tables from a background thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `Data_Album`");
            db.execSQL("DELETE FROM `Data_Media`");
            db.execSQL("DELETE FROM `Data_Favourite`");
            setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws; setTransactionSuccessful was not reached then, so
            // the deletes roll back together.
            endTransaction();
        }
    }
}
