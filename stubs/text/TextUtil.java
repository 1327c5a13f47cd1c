// Stand-in for the string helpers R8 outlined from the Kotlin standard library (StringsKt.dropLast,
// string concatenation), which are not served here.
package text;

public final class TextUtil {
    /** Drops the last n characters; the third argument is the outlined call's unused mask. */
    public static String dropLast(String s, int n, int unused) {
        // Negative n throws StringIndexOutOfBounds here, IllegalArgumentException in Kotlin.
        return s.substring(0, Math.max(0, s.length() - n));
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
