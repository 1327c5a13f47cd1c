// Stands in for androidx.collection's ArraySet under its R8 name: values in one array, linear lookup.
package p;

import java.util.Arrays;

public class b_2 {
    public Object[] p_3 = new Object[4];
    /** The value count. */
    public int t;

    public int indexOf(Object value) {
        for (int i = 0; i < t; i++) if (value == null ? p_3[i] == null : value.equals(p_3[i])) return i;
        return -1;
    }

    public boolean add(Object value) {
        if (indexOf(value) >= 0) return false;
        if (p_3.length == t) p_3 = Arrays.copyOf(p_3, t * 2);
        p_3[t++] = value;
        return true;
    }

    /** removeAt(). */
    public Object g(int index) {
        Object old = p_3[index];
        System.arraycopy(p_3, index + 1, p_3, index, t - index - 1);
        p_3[--t] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(p_3, null);
        t = 0;
    }
}
