// Stand-in for an R8-outlined string concatenation helper (obfuscated android.support.v4.media.d_2).
package android.support.v4.media;

public final class d_2 {
    private d_2() {
    }

    public static String l(String a, String b) {
        return a + b;
    }
}
