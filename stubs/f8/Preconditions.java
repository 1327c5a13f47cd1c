// Stands in for Kotlin's Intrinsics null and equality checks, merged into the app by R8.
package f8;

public final class Preconditions {
    private Preconditions() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Throws naming the parameter when the value is null. */
    public static void requireNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
