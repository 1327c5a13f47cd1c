// Stands in for androidx.sqlite's SupportSQLiteStatement under its R8 name: hands the short calls
// on to the real statement (s bindLong, h bindString, n bindNull, y executeInsert,
// i executeUpdateDelete).
package p1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class h_2 {
    public final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void s(int index, long value) {
        statement.bindLong(index, value);
    }

    public void h(int index, String value) {
        statement.bindString(index, value);
    }

    public void n(int index) {
        statement.bindNull(index);
    }

    public long y() {
        return statement.executeInsert();
    }

    public int i() {
        return statement.executeUpdateDelete();
    }
}
