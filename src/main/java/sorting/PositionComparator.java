/*
 * Sorts Integer positions by numeric value through a Comparator; the result of compare depends
 * only on its two arguments.
 */
package sorting;

import java.util.Comparator;

import app.gallery.MediaGridAdapter;

/** Orders the media grid's selected list positions (kind 1: ascending). */
public final class PositionComparator implements Comparator<Integer> {
    public final int kind;
    public final MediaGridAdapter adapter;

    public PositionComparator(int kind, MediaGridAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final int compare(Integer first, Integer second) {
        // Integer.compare gives a negative, zero or positive result, e.g. (3, 7) puts 3 first;
        // null entries throw on unboxing.
        return Integer.compare(first, second);
    }
}
