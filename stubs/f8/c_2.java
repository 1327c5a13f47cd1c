// Stands in for Kotlin's Intrinsics (obfuscated f8.c_2): parameter and expression null checks, and
// the continuation interception used by suspending calls.
package f8;

public final class c_2 {
    private c_2() {
    }

    /** checkNotNullParameter. */
    public static void j(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** checkNotNullExpressionValue. */
    public static void i(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /** intercepted(): the continuation, resumed on the caller's side. */
    public static z9.e_2 v(z9.e_2 continuation) {
        j(continuation, "<this>");
        return continuation;
    }
}
