// Stands in for Kotlin's Unit (obfuscated w9.h_2).
package kotlinlib;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
