// Stands in for Room's TableInfo.Column, whose constructor takes
// (primaryKeyPosition, createdFrom, name, type, defaultValue, notNull); the column is Room's.
package schema;

import androidx.room.util.TableInfo;

public final class Column {
    public final TableInfo.Column column;

    public Column(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
