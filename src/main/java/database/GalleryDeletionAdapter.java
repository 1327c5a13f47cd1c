package database;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

import p1.h_2;

/**
 * Kind 0 deletes album rows by id. Every other kind deletes media rows by id.
 */
public final class GalleryDeletionAdapter extends m1.e_2 {
    public final int kind;
    public final Object owner;

    public GalleryDeletionAdapter(Object obj, Database_Gallery database_Gallery, int i) {
        super(database_Gallery, 0);
        this.kind = i;
        this.owner = obj;
    }

    /** Returns the delete-by-id statement for the entity selected by {@code kind}. */
    @Override
    public final String n() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Data_Album` WHERE `id` = ?";
            default:
                return "DELETE FROM `Data_Media` WHERE `id` = ?";
        }
    }

    /** Binds the entity's id to the delete statement. */
    @Override
    public final void t(h_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                statement.s(1, ((Data_Album) obj).id);
                return;
            default:
                Long id = ((Data_Media) obj).id;
                // A null media id binds through n(1). Since id = NULL matches no row in SQL,
                // nothing is deleted.
                if (id == null) {
                    statement.n(1);
                    return;
                } else {
                    statement.s(1, id.longValue());
                    return;
                }
        }
    }
}
