/*
 * Binds Room's open-helper lifecycle to the gallery schema. On a fresh database Room calls
 * createAllTables, which is delegated to GalleryDatabaseHelper. Every open is forwarded to the
 * Database_Gallery held in helper.data, and schema checks go to
 * GalleryDatabaseHelper.validateSchema.
 */
package persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralvetec.DataBase.Database_Gallery;

import app.media.GalleryDatabaseHelper;

/**
 * Room's RoomOpenHelper with the gallery's open-helper delegate: GalleryDatabaseHelper creates and
 * validates the schema; its data is the database and its size the schema version.
 */
public final class OpenHelperCallback extends RoomOpenHelper {
    public OpenHelperCallback(DatabaseConfiguration config, final GalleryDatabaseHelper helper) {
        // helper.size is the schema version Room compares with the file's version to decide
        // whether a migration is needed.
        super(config, new Delegate(helper.size) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                GalleryDatabaseHelper.createTables(db);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                // The three tables are named one by one, so a table added to createTables also has
                // to be dropped here for a destructive migration to clear it.
                db.execSQL("DROP TABLE IF EXISTS `Data_Album`");
                db.execSQL("DROP TABLE IF EXISTS `Data_Media`");
                db.execSQL("DROP TABLE IF EXISTS `Data_Favourite`");
            }

            // Tables are already built in createAllTables, so creation needs no further step.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                ((Database_Gallery) helper.data).onOpen(db);
            }

            @Override
            protected ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return GalleryDatabaseHelper.validateSchema(db);
            }
        }, "deb4f92e61e4a444881278ee8608881e", "deb4f92e61e4a444881278ee8608881e");
    }
}
