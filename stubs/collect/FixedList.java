// Stands in for Guava's ImmutableList.asImmutableList(array, length) (package-private in Guava).
package collect;

public final class FixedList {
    private FixedList() {
    }

    public static ArrayBackedList fromArray(int length, Object[] array) {
        return new ArrayBackedList(array, length);
    }
}
