/*
 * Robolectric tests cover the Room database singleton: its schema check, the album, media and
 * favourite DAOs, and the media rows an album rescan leaves behind. Before each test, open clears
 * every table on a worker thread, because the same instance is shared by all tests. Every DAO call
 * goes through bg, and results are read back with raw SQL through rows, which flattens them into
 * strings. The DAO tests also show that path lookups and deletes ignore letter case and that
 * inserting the same path twice keeps one row. The rescan test runs AlbumLoadTask over a temporary
 * folder served by MediaStoreProvider and polls until the inserts appear.
 */
package com.ralvetec.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.gallery.album.AlbumBuilder;
import app.gallery.album.AlbumLoadTask;
import app.media.GalleryDatabaseHelper;
import dao.MediaDao;
import data.FavouriteDao;
import mediastore.MediaStoreProvider;

/** The Room database: schema, the three DAOs, and the album rescan's media rows. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseGalleryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * This is the singleton instance, which is why open clears it before every test.
     */
    private Database_Gallery db;

    /** Room refuses database work on the main thread, so DAO calls run on a worker as in the app. */
    private static <T> T bg(Callable<T> job) throws Exception {
        // Each call uses its own single-thread executor and shuts it down afterwards. get waits at
        // most 20 s and then throws a TimeoutException, and an exception thrown by the job comes
        // back wrapped in an ExecutionException.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(job).get(20, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }

    /**
     * Joins the columns with '|' and the rows with ';', and returns "" when there are no rows. For
     * example, rows (1, a) and (2, b) give "1|a;2|b".
     */
    private String rows(String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.query(sql, null)) {
            while (c.moveToNext()) {
                if (out.length() > 0) out.append(';');
                for (int i = 0; i < c.getColumnCount(); i++) out.append(i == 0 ? "" : "|").append(c.getString(i));
            }
        }
        return out.toString();
    }

    @Before
    public void open() throws Exception {
        db = Database_Gallery.getInstance(RuntimeEnvironment.getApplication());
        // clearAllTables has to run off the main thread like any other Room call.
        bg(() -> {
            db.clearAllTables();
            return null;
        });
    }

    @Test
    public void createdDatabasePassesItsSchemaCheck() {
        // getInstance returns the very same object on every call.
        assertTrue(Database_Gallery.getInstance(RuntimeEnvironment.getApplication()) == db);
        // The raw database lets the test drop an index behind Room's back.
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertTrue(GalleryDatabaseHelper.validateSchema(sql).isValid);
        // Room derives this hash from the schema, so any change to an entity or index changes the
        // stored value and fails this check.
        assertEquals("deb4f92e61e4a444881278ee8608881e", rows("SELECT identity_hash FROM room_master_table"));
        // Dropping the path index must make validateSchema report the schema as invalid.
        // createTables then runs over the existing tables and brings the index back.
        sql.execSQL("DROP INDEX index_Data_Media_path");
        assertFalse(GalleryDatabaseHelper.validateSchema(sql).isValid);
        GalleryDatabaseHelper.createTables(sql);
        assertTrue(GalleryDatabaseHelper.validateSchema(sql).isValid);
    }

    @Test
    public void albumRowRoundTripsAndIsDeletedByIdOrPath() throws Exception {
        // The constructor takes its arguments in the order of the select below: name, count,
        // thumb, path, size, last_modified, date_taken and type.
        Data_Album album = new Data_Album("Alpha", 3, "/m/Alpha/a.png", "/m/Alpha", 300L, 20L, 10L, 3);
        bg(() -> {
            db.albumDao().insert(album);
            return null;
        });
        assertEquals("Alpha|3|/m/Alpha/a.png|/m/Alpha|300|20|10|3", rows("SELECT name,count,thumb,path,size,last_modified,date_taken,type FROM Data_Album"));
        // The id is generated by the database. It is copied back into the object because delete
        // matches rows by primary key, and the single row makes rows() return a bare number.
        album.id = Integer.parseInt(rows("SELECT id FROM Data_Album"));
        bg(() -> {
            db.albumDao().delete(album);
            return null;
        });
        assertEquals("", rows("SELECT id FROM Data_Album"));
        bg(() -> {
            db.albumDao().insert(album);
            // The upper-case path still removes the row, so the path match ignores case.
            db.albumDao().deleteByPath("/M/ALPHA");
            return null;
        });
        assertEquals("", rows("SELECT id FROM Data_Album"));
    }

    @Test
    public void mediaRowsRoundTripThroughTheirColumns() throws Exception {
        MediaDao dao = db.mediaDao();
        // The arguments are media id, name, path, parent path, size, last modified, date taken,
        // type, duration and favourite, as the string at the readback spells them out.
        Data_Media image = new Data_Media("11", "a.png", "/m/Alpha/a.png", "/m/Alpha", 100L, 2000L, 1000L, 1, 0L, false);
        Data_Media video = new Data_Media("12", "v.mp4", "/m/Alpha/v.mp4", "/m/Alpha", 900L, 4000L, 3000L, 2, 5L, false);
        Data_Media other = new Data_Media("13", "b.png", "/m/Beta/b.png", "/m/Beta", 50L, 1L, 1L, 1, 0L, false);
        bg(() -> {
            dao.insertAll(new ArrayList<>(Arrays.asList(image, video, other)));
            // Inserting image again still leaves three rows, so a second row with the same path
            // does not add a row.
            dao.insertAll(new ArrayList<>(Collections.singletonList(image)));
            // The mixed-case path still flags v.mp4, which reads back with favourite set to true.
            dao.setFavourite(1, "/M/Alpha/V.MP4");
            return null;
        });
        assertEquals("11|a.png|/m/Alpha/a.png|/m/Alpha;12|v.mp4|/m/Alpha/v.mp4|/m/Alpha;13|b.png|/m/Beta/b.png|/m/Beta",
                rows("SELECT media_id,name,path,parent_path FROM Data_Media ORDER BY path"));
        ArrayList<Data_Media> alpha = bg(() -> dao.getByAlbum("/m/Alpha"));
        assertEquals(2, alpha.size());
        // indexOf finds the row read back from the table, so Data_Media equality matches it to the
        // object that was inserted.
        Data_Media back = alpha.get(alpha.indexOf(video));
        assertEquals("12 v.mp4 /m/Alpha/v.mp4 /m/Alpha 900 4000 3000 2 5 true", back.mediaId + " " + back.name + " " + back.path + " "
                + back.parentPath + " " + back.size + " " + back.lastModified + " " + back.dateTaken + " " + back.mediaType + " " + back.duration + " " + back.favourite);
        ArrayList<Data_Media> beta = bg(() -> dao.getMediaByFolder("/m/Beta"));
        bg(() -> {
            // The mixed-case path removes a.png, and the list delete removes the one Beta row, so
            // only v.mp4 is left.
            dao.delete("/m/alpha/A.PNG");
            dao.delete(beta);
            return null;
        });
        assertEquals("/m/Alpha/v.mp4", rows("SELECT path FROM Data_Media"));
        bg(() -> {
            // deleteByAlbum removes by parent path, which empties the table.
            dao.deleteByAlbum("/m/Alpha");
            return null;
        });
        assertEquals("", rows("SELECT path FROM Data_Media"));
    }

    @Test
    public void favouriteIsStoredLookedUpAndDeletedByPath() throws Exception {
        FavouriteDao dao = db.favouriteDao();
        Data_Favourite favourite = new Data_Favourite();
        favourite.path = "/m/Alpha/a.png";
        favourite.name = "a.png";
        favourite.parentPath = "/m/Alpha";
        bg(() -> {
            // The second insert of the same path leaves a single row.
            dao.insert(favourite);
            dao.insert(favourite);
            return null;
        });
        assertEquals("/m/Alpha/a.png|a.png|/m/Alpha", rows("SELECT path,name,parent_path FROM Data_Favourite"));
        assertEquals(Collections.singletonList("/m/Alpha/a.png"), bg(dao::getPaths));
        bg(() -> {
            // Deleting by a mixed-case path removes the favourite, so getPaths returns an empty
            // list.
            dao.delete("/M/alpha/a.png");
            return null;
        });
        assertEquals(Collections.emptyList(), bg(dao::getPaths));
    }

    @Test
    public void rescanKeepsUnchangedMediaRowsAndDropsVanishedFolders() throws Exception {
        // The same decoded bytes are written to all three files.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        File alpha = tmp.newFolder("media", "Alpha");
        File beta = tmp.newFolder("media", "Beta");
        Files.write(new File(alpha, "a1.png").toPath(), png);
        Files.write(new File(alpha, "a2.png").toPath(), png);
        File b1 = new File(beta, "b1.png");
        Files.write(b1.toPath(), png);
        // The provider must serve the media folder before the scan runs.
        MediaStoreProvider.install(new File(tmp.getRoot(), "media"));
        AlbumBuilder builder = new AlbumBuilder(1);
        builder.context = RuntimeEnvironment.getApplication();
        // Sorted by path, Alpha's two files come before Beta's b1.png.
        String all = alpha + "/a1.png;" + alpha + "/a2.png;" + b1;
        scanUntil(builder, "SELECT path FROM Data_Media ORDER BY path", all);
        // This snapshot includes the generated ids, so it shows whether a rescan rewrites the
        // Alpha rows.
        String alphaRows = rows("SELECT id,path,name,parent_path FROM Data_Media WHERE parent_path = '" + alpha + "' ORDER BY path");

        // Both the file and then its folder must be deleted for Beta to vanish.
        assertTrue(b1.delete() && beta.delete());
        // After the rescan only the Alpha album remains. The media table must equal the snapshot
        // exactly, with the same ids and no Beta rows.
        scanUntil(builder, "SELECT path FROM Data_Album", alpha.toString());
        assertEquals(alphaRows, rows("SELECT id,path,name,parent_path FROM Data_Media ORDER BY path"));
    }

    /** Runs the album load as the app does and waits for its background inserts to land. */
    private void scanUntil(AlbumBuilder builder, String sql, String expected) throws Exception {
        // The task is started from a worker thread; its inserts land later, hence the polling that
        // follows.
        bg(() -> {
            new AlbumLoadTask(1, builder).execute();
            return null;
        });
        // Polls for up to 200 × 25 ms = 5 s until the query returns expected, then asserts it once
        // more so a timeout fails the test.
        for (int i = 0; i < 200 && !expected.equals(rows(sql)); i++) Thread.sleep(25);
        assertEquals(expected, rows(sql));
    }
}
