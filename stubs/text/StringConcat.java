// Stand-in for an R8-outlined string concatenation helper (R8 put it in android.support.v4.media).
package text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
