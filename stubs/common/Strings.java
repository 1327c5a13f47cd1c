// Stands in for an R8-outlined StringBuilder helper: text, number, text.
package common;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder builderOf(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }
}
