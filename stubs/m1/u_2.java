// Stands in for Room's RoomDatabase under its R8 name: the database is Room's; b() is
// assertNotSuspendingTransaction(), c() beginTransaction(), m() setTransactionSuccessful() and
// k() endTransaction().
package m1;

import androidx.room.RoomDatabase;

public abstract class u_2 extends RoomDatabase {
    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void m() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }
}
