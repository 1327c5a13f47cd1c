// Stands in for Kotlin's Intrinsics: parameter and expression null checks, equality, and
// kotlin.coroutines.intrinsics' continuation interception (intercepted) used by suspending calls,
// which R8 merged in.
package kotlinlib;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    /** intercepted(): the continuation, resumed on the caller's side. */
    public static Continuation intercepted(Continuation continuation) {
        checkNotNullParameter(continuation, "<this>");
        // Never intercepts; Kotlin's routes it through the context's ContinuationInterceptor.
        return continuation;
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
