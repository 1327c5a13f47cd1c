// Stands in for Guava's RegularImmutableList (package-private in Guava): an immutable list over
// the first size slots of an array.
package guava;

import java.util.AbstractList;

public final class RegularImmutableList extends AbstractList<Object> {
    private final Object[] array;
    private final int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
