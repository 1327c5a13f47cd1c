/*
 * Provides Room with two reusable Data_Media statements, chosen by kind. Kind 0 deletes rows whose
 * path matches case-insensitively, and any other value updates their favourite column. In the
 * update, parameter 1 is the new favourite value and parameter 2 is the path.
 */
package database;

import androidx.room.SharedSQLiteStatement;

import com.ralvetec.DataBase.Database_Gallery;

public final class MediaFavouriteStatement extends SharedSQLiteStatement {
    public final int kind;

    public MediaFavouriteStatement(Database_Gallery database_Gallery, int i) {
        super(database_Gallery);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM Data_Media WHERE path = ? COLLATE NOCASE";
            default:
                return "UPDATE Data_Media SET favourite =? WHERE path = ? COLLATE NOCASE";
        }
    }
}
