// Stand-in for androidx.arch SafeIterableMap's entry iterator (obfuscated m.e_2).
package m;

import java.util.Iterator;

public class e_2 implements Iterator {
    private final Iterator entries;

    public e_2(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
