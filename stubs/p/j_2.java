// Stands in for androidx.collection's SimpleArrayMap under its R8 name (fields and members renamed):
// keys and values interleaved in one array, looked up linearly.
package p;

import java.util.Arrays;

public class j_2 {
    /** Keys at even, values at odd slots. */
    public Object[] p_3 = new Object[8];
    /** The entry count. */
    public int t;

    /** indexOfKey(). */
    public int e(Object key) {
        for (int i = 0; i < t; i++) if (key == null ? p_3[i << 1] == null : key.equals(p_3[i << 1])) return i;
        return -1;
    }

    /** indexOfValue(). */
    public int g(Object value) {
        for (int i = 0; i < t; i++) if (value == null ? p_3[(i << 1) + 1] == null : value.equals(p_3[(i << 1) + 1])) return i;
        return -1;
    }

    public Object put(Object key, Object value) {
        int i = e(key);
        if (i >= 0) return k(i, value);
        if (p_3.length < (t + 1) << 1) p_3 = Arrays.copyOf(p_3, p_3.length * 2);
        p_3[t << 1] = key;
        p_3[(t << 1) + 1] = value;
        t++;
        return null;
    }

    /** keyAt(). */
    public Object h(int index) {
        return p_3[index << 1];
    }

    /** valueAt(). */
    public Object l(int index) {
        return p_3[(index << 1) + 1];
    }

    /** setValueAt(): returns the old value. */
    public Object k(int index, Object value) {
        Object old = p_3[(index << 1) + 1];
        p_3[(index << 1) + 1] = value;
        return old;
    }

    /** removeAt(): returns the removed value. */
    public Object j(int index) {
        Object old = l(index);
        System.arraycopy(p_3, (index + 1) << 1, p_3, index << 1, (t - index - 1) << 1);
        t--;
        p_3[t << 1] = null;
        p_3[(t << 1) + 1] = null;
        return old;
    }

    public void clear() {
        Arrays.fill(p_3, null);
        t = 0;
    }

    public boolean containsKey(Object key) {
        return e(key) >= 0;
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int i = e(key);
        return i >= 0 ? l(i) : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof j_2) || ((j_2) o).t != t) return false;
        j_2 other = (j_2) o;
        for (int i = 0; i < t; i++) {
            int at = other.e(h(i));
            if (at < 0 || !java.util.Objects.equals(l(i), other.l(at))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < t; i++) hash += java.util.Objects.hashCode(h(i)) ^ java.util.Objects.hashCode(l(i));
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < t; i++) sb.append(i > 0 ? ", " : "").append(h(i)).append('=').append(l(i));
        return sb.append('}').toString();
    }
}
