// Stand-in for R8-outlined string concatenation helpers.
package text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builderOf(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }
}
