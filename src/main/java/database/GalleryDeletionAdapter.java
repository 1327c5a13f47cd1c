package database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

/**
 * Kind 0 deletes album rows by id. Every other kind deletes media rows by id.
 */
public final class GalleryDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    public final Object owner;

    public GalleryDeletionAdapter(Object obj, Database_Gallery database_Gallery, int i) {
        super(database_Gallery);
        this.kind = i;
        this.owner = obj;
    }

    /** Returns the delete-by-id statement for the entity selected by {@code kind}. */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Data_Album` WHERE `id` = ?";
            default:
                return "DELETE FROM `Data_Media` WHERE `id` = ?";
        }
    }

    /** Binds the entity's id to the delete statement. */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ((Data_Album) obj).id);
                return;
            default:
                Long id = ((Data_Media) obj).id;
                // A null media id binds through bindNull(1). Since id = NULL matches no row in SQL,
                // nothing is deleted.
                if (id == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindLong(1, id.longValue());
                    return;
                }
        }
    }
}
