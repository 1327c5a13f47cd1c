package sorting;

import app.gallery.MediaAdapter2;

import java.util.Comparator;

/** Orders the media grid's selected list positions (kind 1: ascending). */
public final class PositionComparator implements Comparator<Integer> {
    public final int kind;
    public final MediaAdapter2 adapter;

    public PositionComparator(int kind, MediaAdapter2 adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final int compare(Integer first, Integer second) {
        return Integer.compare(first, second);
    }
}
