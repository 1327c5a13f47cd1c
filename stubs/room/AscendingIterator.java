// Stand-in for androidx.arch SafeIterableMap's entry iterator (SafeIterableMap.AscendingIterator,
// package-private in androidx.arch core-common).
package room;

import java.util.Iterator;

public class AscendingIterator implements Iterator {
    private final Iterator entries;

    public AscendingIterator(Iterator entries) {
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
