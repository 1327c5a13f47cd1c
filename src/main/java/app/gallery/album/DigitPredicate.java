/*
 * Accepts any code point that Character.isDigit counts as a digit, which includes non-ASCII digits
 * as well as 0 to 9.
 */
package app.gallery.album;

import java.util.function.IntPredicate;

public final class DigitPredicate implements IntPredicate {
    @Override
    public final boolean test(int codePoint) {
        return Character.isDigit(codePoint);
    }
}
