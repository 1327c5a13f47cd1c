// Stands in for Room's RoomSQLiteQuery under its R8 name: e(argCount, sql) is acquire and j() is
// release; the pooled query itself is Room's.
package m1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class x_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private x_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static x_2 e(int argCount, String sql) {
        return new x_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void j() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
