// Stands in for Kotlin's Unit (obfuscated w9.h_2).
package w9;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
