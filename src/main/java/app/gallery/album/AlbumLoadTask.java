package app.gallery.album;

import android.content.Context;
import android.database.Cursor;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Database_Gallery;

import app.gallery.album.AlbumBuilder;
import tasks.MediaTask;

import java.util.ArrayList;

/**
 * The album load: publishes the albums kept in the database, then rescans the device's media and
 * reconciles the stored albums with it.
 */
public final class AlbumLoadTask implements MediaTask {
    public final int kind;
    public final AlbumBuilder builder;

    public AlbumLoadTask(int kind, AlbumBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public void execute() {
        AlbumBuilder builder = this.builder;
        ArrayList stored = new ArrayList();
        // try-with-resources closes the cursor even when reading fails. A missing column makes
        // getColumnIndexOrThrow throw IllegalArgumentException, which is caught below.
        try (Cursor cursor = Database_Gallery.getInstance((Context) builder.context).query("SELECT * FROM Data_Album", null)) {
            while (cursor.moveToNext()) {
                Data_Album album = new Data_Album(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("count")), cursor.getString(cursor.getColumnIndexOrThrow("thumb")),
                        cursor.getString(cursor.getColumnIndexOrThrow("path")), cursor.getLong(cursor.getColumnIndexOrThrow("size")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("last_modified")), cursor.getLong(cursor.getColumnIndexOrThrow("date_taken")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                // id is not a constructor argument, so it is set after the album is built.
                album.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                stored.add(album);
            }
        } catch (RuntimeException e) {
            // An unreadable database counts as no stored albums: the scan then inserts them all.
            e.printStackTrace();
        }
        // The stored albums show at once; this publish also ends the activity's loading state.
        builder.publishAlbums(stored, true);
        // The rescan gets the stored list to reconcile against, and it runs only after the stored
        // albums have been published.
        builder.groupMediaIntoAlbums(stored);
    }
}
