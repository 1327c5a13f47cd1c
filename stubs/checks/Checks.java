// Stands in for Guava's CollectPreconditions.checkNonnegative (package-private in Guava).
package checks;

public final class Checks {
    private Checks() {
    }

    public static int nonNegative(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
