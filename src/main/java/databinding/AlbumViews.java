package databinding;

import android.view.View;

/** View binding of the album screen (act_album). */
public final class AlbumViews {
    /**
     * Plain View fields that are not final. A caller fills them in and casts each one to its
     * concrete type before use.
     */
    public View root;
    public View btnAllmedia;
    public View btnAllvideo;
    public View btnFavourite;
    public View lyTop;
    public View recyclerview;
    public View textNomedia;
    public View toolbar;
    public View toolbarTitle;
}
