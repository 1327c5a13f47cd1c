// Stands in for androidx.collection's SimpleArrayMap, whose storage (mArray, mSize) is package-private
// in androidx.collection: keys and values interleaved in one array, looked up linearly.
package collection;

import java.util.Arrays;

public class SimpleArrayMap {
    /** Keys at even, values at odd slots. */
    public Object[] mArray = new Object[8];
    /** The entry count. */
    public int mSize;

    public int indexOfKey(Object key) {
        for (int i = 0; i < mSize; i++) if (key == null ? mArray[i << 1] == null : key.equals(mArray[i << 1])) return i;
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < mSize; i++) if (value == null ? mArray[(i << 1) + 1] == null : value.equals(mArray[(i << 1) + 1])) return i;
        return -1;
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) return setValueAt(i, value);
        if (mArray.length < (mSize + 1) << 1) mArray = Arrays.copyOf(mArray, mArray.length * 2);
        mArray[mSize << 1] = key;
        mArray[(mSize << 1) + 1] = value;
        mSize++;
        return null;
    }

    public Object keyAt(int index) {
        return mArray[index << 1];
    }

    public Object valueAt(int index) {
        return mArray[(index << 1) + 1];
    }

    /** Returns the old value. */
    public Object setValueAt(int index, Object value) {
        Object old = mArray[(index << 1) + 1];
        mArray[(index << 1) + 1] = value;
        return old;
    }

    /** Returns the removed value. */
    public Object removeAt(int index) {
        Object old = valueAt(index);
        System.arraycopy(mArray, (index + 1) << 1, mArray, index << 1, (mSize - index - 1) << 1);
        mSize--;
        mArray[mSize << 1] = null;
        mArray[(mSize << 1) + 1] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(mArray, null);
        mSize = 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int i = indexOfKey(key);
        return i >= 0 ? valueAt(i) : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        // Only another SimpleArrayMap can be equal here; the androidx class also compares equal to
        // any java.util.Map holding the same entries.
        if (!(o instanceof SimpleArrayMap) || ((SimpleArrayMap) o).mSize != mSize) return false;
        SimpleArrayMap other = (SimpleArrayMap) o;
        for (int i = 0; i < mSize; i++) {
            int at = other.indexOfKey(keyAt(i));
            if (at < 0 || !java.util.Objects.equals(valueAt(i), other.valueAt(at))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < mSize; i++) hash += java.util.Objects.hashCode(keyAt(i)) ^ java.util.Objects.hashCode(valueAt(i));
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // A key or value that is this map itself is printed by recursing into toString, unlike the
        // androidx class, which prints "(this Map)" instead.
        for (int i = 0; i < mSize; i++) sb.append(i > 0 ? ", " : "").append(keyAt(i)).append('=').append(valueAt(i));
        return sb.append('}').toString();
    }
}
