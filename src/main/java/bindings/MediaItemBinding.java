package bindings;

import android.view.View;

/**
 * View binding of the media tiles and the album list row. The five views after the root fill
 * slots a to e, and each slot has the names its callers use: a badge/playButton,
 * b clickArea/selectButton, c label/duration, d size, e thumb.
 */
public final class MediaItemBinding {
    public final int kind;
    public final View root;
    public final View badge;
    public final View playButton;
    public final View clickArea;
    public final View selectButton;
    public final View label;
    public final View duration;
    public final View size;
    public final View thumb;

    /**
     * Each pair of fields (badge/playButton, clickArea/selectButton, label/duration) holds the
     * same view object. A listener or text set through one name also applies through the other.
     */
    public MediaItemBinding(View root, View a, View b, View c, View d, View e, int kind) {
        this.kind = kind;
        this.root = root;
        this.badge = a;
        this.playButton = a;
        this.clickArea = b;
        this.selectButton = b;
        this.label = c;
        this.duration = c;
        this.size = d;
        this.thumb = e;
    }

    public View getRoot() {
        return root;
    }
}
