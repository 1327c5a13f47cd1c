/*
 * Keeps the photo page's views: the GIF frame and view beside the still thumb, and the next and
 * previous controls. kind is stored as given and not read in this class.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

/** View binding of ly_fragment_photo (the photo page). */
public final class PhotoFragmentBinding {
    public final RelativeLayout root;
    public final View gifFrame, gifView, nextItem, prevItem, thumb;
    public final int kind;

    public PhotoFragmentBinding(RelativeLayout root, View gifFrame, View gifView, View nextItem, View prevItem, View thumb, int kind) {
        this.root = root;
        this.gifFrame = gifFrame;
        this.gifView = gifView;
        this.nextItem = nextItem;
        this.prevItem = prevItem;
        this.thumb = thumb;
        this.kind = kind;
    }

    /**
     * Returns root, the page's top layout.
     */
    public View getRoot() {
        return root;
    }
}
