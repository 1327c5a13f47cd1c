// Stands in for androidx.collection's ArraySet, whose storage (package-private in androidx.collection)
// the merged MapCollections reads: values in one array, linear lookup.
package collection;

import java.util.Arrays;

public class ArraySet {
    public Object[] mArray = new Object[4];
    /** The value count. */
    public int mSize;

    public int indexOf(Object value) {
        for (int i = 0; i < mSize; i++) if (value == null ? mArray[i] == null : value.equals(mArray[i])) return i;
        return -1;
    }

    public boolean add(Object value) {
        if (indexOf(value) >= 0) return false;
        if (mArray.length == mSize) mArray = Arrays.copyOf(mArray, mSize * 2);
        mArray[mSize++] = value;
        return true;
    }

    public Object removeAt(int index) {
        Object old = mArray[index];
        System.arraycopy(mArray, index + 1, mArray, index, mSize - index - 1);
        mArray[--mSize] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(mArray, null);
        mSize = 0;
    }
}
