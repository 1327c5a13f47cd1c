/*
 * Bundles one row's views in final fields that the constructor sets once and nothing here changes;
 * a holder keeping this object reaches root, cardViewThumb, imgVideoThumb and parentConstraint
 * directly.
 */
package util;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of view_pdf_preview_item: one page of the PDF page list.
 */
public final class PreviewItemBinding {
    public final LinearLayout root;
    public final LinearLayout cardViewThumb;
    public final AppCompatImageView imgVideoThumb;
    public final ConstraintLayout parentConstraint;

    public PreviewItemBinding(LinearLayout root, LinearLayout cardViewThumb, AppCompatImageView imgVideoThumb, ConstraintLayout parentConstraint) {
        this.root = root;
        this.cardViewThumb = cardViewThumb;
        this.imgVideoThumb = imgVideoThumb;
        this.parentConstraint = parentConstraint;
    }
}
