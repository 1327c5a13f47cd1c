package com.ralvetec.DataBase;

import android.content.Context;

import daos.AlbumItemBinding;
import daos.DeleteAdapter;
import daos.InsertAdapter;
import daos.MediaDao;
import daos.PatternLayoutBinding;
import daos.SharedStatement;

import framework.FrameworkDbOpenHelper;

import app.media.GalleryDatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.DatabaseConfig;
import persistence.OpenHelperCallback;
import persistence.TableTracker;

import sqlite.DbOpenHelper;

/**
 * Database implementation: builds the open helper, the invalidation tracker and lazily created
 * DAOs.
 */
public final class Database_Gallery_Impl extends Database_Gallery
{
    /**
     * Volatile so the unlocked first read in double-checked locking sees a fully built DAO.
     */
    public volatile PatternLayoutBinding mediaDao;
    public volatile AlbumItemBinding albumDao;
    public volatile MediaDao favouriteDao;

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are declared.
        return new ArrayList();
    }

    @Override
    public final DbOpenHelper createOpenHelper(DatabaseConfig config) {
        // Callback that creates and validates the schema; size carries the value 1 it is handed.
        GalleryDatabaseHelper callback = new GalleryDatabaseHelper();
        callback.data = this;
        callback.size = 1 ;

        OpenHelperCallback openHelper = new OpenHelperCallback(config, callback);
        Context context = config.context;
        String name = config.name;
        return new FrameworkDbOpenHelper(context, name, openHelper, false, false);
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // The tracker watches these three table names. They must match the entity tables, or
        // observers never hear of changes.
        return new TableTracker(this, shadowTablesMap, viewTables, "Data_Album", "Data_Media", "Data_Favourite");
    }

    /**
     * Double-checked lazy creation. The second null check inside the lock stops two threads from
     * each building a DAO.
     */
    @Override
    public final AlbumItemBinding albumDao() {
        if (this.albumDao != null) return this.albumDao;
        else {
            synchronized(this) {
                if (this.albumDao == null) {
                    this.albumDao = new AlbumItemBinding(this);
                }
                return this.albumDao;
            }
        }
    }

    @Override
    public final PatternLayoutBinding mediaDao() {
        if (this.mediaDao != null) return mediaDao;
        else {
            synchronized(this) {
                if (this.mediaDao == null) {
                    this.mediaDao = new PatternLayoutBinding(this);
                }
                return mediaDao;
            }
        }
    }

    /**
     * Same lazy pattern, but every adapter and statement is wired before the field is published.
     * Otherwise another thread could see a half-built DAO.
     */
    @Override
    public final MediaDao favouriteDao() {
        if (this.favouriteDao != null) return this.favouriteDao;
        else {
            synchronized(this) {
                if (this.favouriteDao == null) {
                    MediaDao dao = new MediaDao();
                    dao.database = this;
                    dao.insertionAdapter = new InsertAdapter(dao, this, 2);
                    dao.deletionAdapter =  new DeleteAdapter(dao, this, 1);
                    dao.clearQuery = new SharedStatement(this, 0);
                    dao.deleteAllQuery = new SharedStatement(this, 1);
                    this.favouriteDao = dao;
                }
                return this.favouriteDao;
            }
        }
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Each DAO class is listed with no required type converters.
     */
    @Override
    public final Map getRequiredTypeConverters() {
        Map map = new HashMap();
        map.put(AlbumItemBinding.class, Collections.emptyList());
        map.put(MediaDao.class, Collections.emptyList());
        map.put(PatternLayoutBinding.class, Collections.emptyList());
        return map;
    }
}
