package app.gallery;

import android.view.View;

import layouts.HeaderBinding;
import recycler.ItemHolder;

/**
 * The binding is set by the adapter after construction, not passed in.
 */
public final class HeaderViewHolder extends ItemHolder {
    public HeaderBinding binding;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
