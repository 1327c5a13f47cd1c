/*
 * Serves two uses at once: as a shared Room statement whose query is chosen by kind, and as the
 * collection callbacks its base class calls. The constructor taking a Database_Gallery passes the
 * database to the base class, while the one taking an int and an Object passes 1. Each col method
 * reads owner through a cast, so the object given at construction decides which calls succeed.
 */
package database;

import com.ralvetec.DataBase.Database_Gallery;

import collection.ArrayMap;
import collection.ArraySet;
import room.SharedStatementMapCollections;

/**
 * With kind 0 the owner is treated as an array map, otherwise as an array set;
 * the query text also depends on the kind.
 */
public final class GalleryStatementAdapter extends SharedStatementMapCollections {
    /**
     * 0, 1 and any other value select the album delete, the album update and the favourite delete
     * in createQuery. In the col methods, 0 selects the map branch and every other value the set
     * branch.
     */
    public final int kind;
    public final Object owner;

    public GalleryStatementAdapter(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void colClear() {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.owner).clear();
                return;
            default:
                ((ArraySet) this.owner).clear();
                return;
        }
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                // COLLATE NOCASE makes "/DCIM" match a stored "/dcim".
                return "DELETE FROM Data_Album WHERE  path =? COLLATE NOCASE";
            case 1:
                // Binds nine parameters: eight new column values, then the current path to match
                // in parameter 9, so a row can be given a new path. UPDATE OR REPLACE makes a
                // change that collides with a unique key replace the other row instead of failing.
                return "UPDATE OR REPLACE Data_Album SET name = ?, count = ?, thumb = ?, path = ?, size = ?, last_modified = ?, date_taken = ?, type =? WHERE path = ? COLLATE NOCASE";
            default:
                return "DELETE FROM Data_Favourite WHERE path = ? COLLATE NOCASE";
        }
    }

    @Override
    public Object colGetEntry(int index, int offset) {
        switch (this.kind) {
            case 0:
                // The map stores keys and values interleaved, so entry index maps to slot index*2
                // + offset. Offset 0 is the key and 1 the value; for example, index 3 with offset
                // 1 reads slot 7. The set branch ignores offset.
                return ((ArrayMap) this.owner).mArray[(index << 1) + offset];
            default:
                return ((ArraySet) this.owner).mArray[index];
        }
    }

    @Override
    public int colIndexOfKey(Object key) {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.owner).indexOfKey(key);
            default:
                return ((ArraySet) this.owner).indexOf(key);
        }
    }

    @Override
    public int colIndexOfValue(Object value) {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.owner).indexOfValue(value);
            default:
                // In a set, key and value are the same element, so both lookups use indexOf.
                return ((ArraySet) this.owner).indexOf(value);
        }
    }

    @Override
    public void colPut(Object key, Object value) {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.owner).put(key, value);
                return;
            default:
                ((ArraySet) this.owner).add(key);
                return;
        }
    }

    @Override
    public void colRemoveAt(int index) {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.owner).removeAt(index);
                return;
            default:
                ((ArraySet) this.owner).removeAt(index);
                return;
        }
    }

    @Override
    public int colGetSize() {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.owner).mSize;
            default:
                return ((ArraySet) this.owner).mSize;
        }
    }

    @Override
    public Object colSetValue(int index, Object value) {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.owner).setValueAt(index, value);
            default:
                // A set has no separate values, so value writes and map access throw
                // UnsupportedOperationException.
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public ArrayMap colGetMap() {
        switch (this.kind) {
            case 0:
                return (ArrayMap) this.owner;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    public GalleryStatementAdapter(Object obj, Database_Gallery database_Gallery, int i) {
        super(database_Gallery);
        this.kind = i;
        this.owner = obj;
    }
}
