// Stands in for Room's EntityInsertionAdapter and EntityDeletionOrUpdateAdapter, merged by R8 under
// one name: a Room SharedSQLiteStatement whose subclass gives the SQL (n) and binds one entity (t);
// c() acquires the shared statement and q() releases it.
package m1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import p1.h_2;

public abstract class e_2 extends SharedSQLiteStatement {
    /** kind 1 is an insertion adapter, 0 a deletion adapter; both run as one shared statement. */
    public e_2(RoomDatabase database, int kind) {
        super(database);
    }

    public abstract String n();

    public abstract void t(h_2 statement, Object entity);

    @Override
    protected final String createQuery() {
        return n();
    }

    public final h_2 c() {
        return new h_2(acquire());
    }

    public final void q(h_2 statement) {
        release(statement.statement);
    }
}
