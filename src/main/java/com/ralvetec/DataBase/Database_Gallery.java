package com.ralvetec.DataBase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.MediaDao;
import data.FavouriteDao;
import database.AlbumItemBinding;

/**
 * The gallery's Room database (tables Data_Album, Data_Media, Data_Favourite); Room builds
 * Database_Gallery_Impl for it, once per process.
 */
public abstract class Database_Gallery extends RoomDatabase {
    private static volatile Database_Gallery instance;

    public static Database_Gallery getInstance(Context context) {
        if (instance == null) {
            synchronized (Database_Gallery.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), Database_Gallery.class, "Database_Gallery").build();
                }
            }
        }
        return instance;
    }

    public abstract AlbumItemBinding albumDao();

    public abstract MediaDao mediaDao();

    public abstract FavouriteDao favouriteDao();

    /** Room's onOpen step of the open helper: keeps the open database and starts the invalidation tracker. */
    public final void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
