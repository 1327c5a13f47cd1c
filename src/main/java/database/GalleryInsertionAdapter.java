/*
 * Supplies Room with the insert query and parameter binding for three entity types, picked by
 * kind: 0 for Data_Album, 1 for Data_Favourite and any other value for Data_Media. createQuery and
 * bind must use the same kind, because bind fills parameters by position for that kind's query.
 * Every query is INSERT OR REPLACE, so a row whose key already exists is replaced instead of
 * raising a conflict error. owner is stored but neither method here reads it.
 */
package database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Data_Favourite;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

public final class GalleryInsertionAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;
    public final Object owner;

    public GalleryInsertionAdapter(Object obj, Database_Gallery database_Gallery, int i) {
        super(database_Gallery);
        this.kind = i;
        this.owner = obj;
    }

    /** Returns the insert statement for the entity selected by {@code kind}. */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns a bound album id of 0 into NULL for the id column, while any
                // other id is written as given and replaces a row with that id.
                return "INSERT OR REPLACE INTO `Data_Album` (`id`,`name`,`count`,`thumb`,`path`,`size`,`last_modified`,`date_taken`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Data_Favourite` (`id`,`path`,`name`,`parent_path`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Data_Media` (`id`,`media_id`,`name`,`path`,`parent_path`,`size`,`last_modified`,`date_taken`,`type`,`duration`,`favourite`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /** Binds the entity's fields to the insert statement's parameters. */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Starts at 1 and is used only by the media branch, where it drops to 0 when the favourite
        // flag is false, so the boolean is stored as 1 or 0.
        int favourite = 1;
        switch (this.kind) {
            case 0:
                Data_Album data_Album = (Data_Album) obj;
                // The album id is a primitive and is always bound as a number. The query's nullif
                // is what turns 0 into NULL.
                statement.bindLong(1, data_Album.id);
                String albumName = data_Album.name;
                // Null strings go through bindNull so that every parameter is still set. The same
                // pattern repeats for each string field below.
                if (albumName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, albumName);
                }
                // mediaCount fills the count column and is widened to long. coverPath, next, fills
                // the thumb column.
                statement.bindLong(3, (long) data_Album.mediaCount);
                String coverPath = data_Album.coverPath;
                if (coverPath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, coverPath);
                }
                String albumPath = data_Album.path;
                if (albumPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, albumPath);
                }
                // Parameter 6 fills size, 7 last_modified, 8 date_taken and 9 type.
                statement.bindLong(6, data_Album.size);
                statement.bindLong(7, data_Album.lastModified);
                statement.bindLong(8, data_Album.dateTaken);
                statement.bindLong(9, (long) data_Album.albumType);
                return;
            case 1:
                Data_Favourite data_Favourite = (Data_Favourite) obj;
                // getClass() throws NullPointerException for a null entity before any parameter is
                // bound.
                data_Favourite.getClass();
                // The id slot always gets bindNull(1), the same call used for null fields, whatever
                // the entity holds.
                statement.bindNull(1);
                String favouritePath = data_Favourite.path;
                if (favouritePath == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, favouritePath);
                }
                String favouriteName = data_Favourite.name;
                if (favouriteName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, favouriteName);
                }
                String favouriteParent = data_Favourite.parentPath;
                if (favouriteParent == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindString(4, favouriteParent);
                    return;
                }
            default:
                Data_Media data_Media = (Data_Media) obj;
                Long id = data_Media.id;
                // A null boxed id goes through bindNull(1). A present id is bound as a number.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                // Each field fills the column of its name, the order MediaLoader reads them back in.
                String mediaPath = data_Media.path;
                // Parameters are set by index, so binding path at 4 before media_id at 2 has no
                // effect on the result. Each index maps to the column at the same position in the
                // media query.
                if (mediaPath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mediaPath);
                }
                String mediaId = data_Media.mediaId;
                if (mediaId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, mediaId);
                }
                String mediaName = data_Media.name;
                if (mediaName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, mediaName);
                }
                String parentPath = data_Media.parentPath;
                if (parentPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, parentPath);
                }
                // Positions 6 to 10 take size, last_modified, date_taken, type and duration.
                // mediaType is widened to long.
                statement.bindLong(6, data_Media.size);
                statement.bindLong(7, data_Media.lastModified);
                statement.bindLong(8, data_Media.dateTaken);
                statement.bindLong(9, (long) data_Media.mediaType);
                statement.bindLong(10, data_Media.duration);
                if (!data_Media.favourite) {
                    favourite = 0;
                }
                // For example, favourite true binds 1 and false binds 0.
                statement.bindLong(11, (long) favourite);
                return;
        }
    }
}
