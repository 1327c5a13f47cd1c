// Stands in for two library classes R8 merged under one name: Room's SharedSQLiteStatement (the
// database form: the subclass gives the SQL in createQuery(); acquire() and release() are Room's
// own) and androidx.collection's MapCollections (the map/set form, whose col* members the subclass
// overrides).
package room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import collection.ArrayMap;

public abstract class SharedStatementMapCollections extends SharedSQLiteStatement {
    public SharedStatementMapCollections(RoomDatabase database) {
        super(database);
    }

    /** Collection form: no database behind it. */
    public SharedStatementMapCollections(int kind) {
        // Room's acquire() needs the database, so it fails here.
        super(null);
    }

    /**
     * Abstract in MapCollections; here a missing override throws only when called.
     */
    public void colClear() {
        throw new UnsupportedOperationException();
    }

    public Object colGetEntry(int index, int offset) {
        throw new UnsupportedOperationException();
    }

    public ArrayMap colGetMap() {
        throw new UnsupportedOperationException();
    }

    public int colGetSize() {
        throw new UnsupportedOperationException();
    }

    public int colIndexOfKey(Object key) {
        throw new UnsupportedOperationException();
    }

    public int colIndexOfValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public void colPut(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public void colRemoveAt(int index) {
        throw new UnsupportedOperationException();
    }

    public Object colSetValue(int index, Object value) {
        throw new UnsupportedOperationException();
    }
}
