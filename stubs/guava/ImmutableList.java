// Stands in for Guava's ImmutableList.asImmutableList(array, length) (package-private in Guava).
package guava;

public final class ImmutableList {
    private ImmutableList() {
    }

    public static RegularImmutableList asImmutableList(Object[] array, int length) {
        // Shares the array past length; Guava's copies it down to length first.
        return new RegularImmutableList(array, length);
    }
}
