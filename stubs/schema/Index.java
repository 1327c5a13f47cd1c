// Stands in for Room's TableInfo.Index; Room 2.3.0's index has no column orders,
// so the orders list is not kept.
package schema;

import androidx.room.util.TableInfo;

import java.util.List;

public final class Index {
    public final TableInfo.Index index;

    public Index(String name, boolean unique, List<String> columns, List<String> orders) {
        this.index = new TableInfo.Index(name, unique, columns);
    }
}
