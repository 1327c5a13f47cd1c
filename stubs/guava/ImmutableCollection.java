// Stands in for Guava's ImmutableCollection.Builder.expandedCapacity (package-private in Guava).
package guava;

public final class ImmutableCollection {
    private ImmutableCollection() {
    }

    public static final class Builder {
        private Builder() {
        }

        /** Grows by half plus one, at least to minCapacity. */
        public static int expandedCapacity(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) throw new AssertionError("cannot store more than MAX_VALUE elements");
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }
}
