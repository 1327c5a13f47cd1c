// Stands in for two library classes R8 merged under one name: Room's SharedSQLiteStatement (the
// database form: the subclass gives the SQL in n(); acquire() and release() are Room's own)
// and androidx.collection's MapCollections (the map/set form, whose col* members the subclass
// overrides as d..l).
package j;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class d_2 extends SharedSQLiteStatement {
    public d_2(RoomDatabase database) {
        super(database);
    }

    /** Collection form: no database behind it. */
    public d_2(int kind) {
        super(null);
    }

    public abstract String n();

    @Override
    protected final String createQuery() {
        return n();
    }

    /** colClear(). */
    public void d() {
        throw new UnsupportedOperationException();
    }

    /** colGetEntry(index, offset). */
    public Object e(int index, int offset) {
        throw new UnsupportedOperationException();
    }

    /** colGetMap(). */
    public p.a_2 f() {
        throw new UnsupportedOperationException();
    }

    /** colGetSize(). */
    public int g() {
        throw new UnsupportedOperationException();
    }

    /** colIndexOfKey(key). */
    public int h(Object key) {
        throw new UnsupportedOperationException();
    }

    /** colIndexOfValue(value). */
    public int i(Object value) {
        throw new UnsupportedOperationException();
    }

    /** colPut(key, value). */
    public void j(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    /** colRemoveAt(index). */
    public void k(int index) {
        throw new UnsupportedOperationException();
    }

    /** colSetValue(index, value). */
    public Object l(int index, Object value) {
        throw new UnsupportedOperationException();
    }
}
