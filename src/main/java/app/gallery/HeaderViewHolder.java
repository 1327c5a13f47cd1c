/*
 * Holder for header rows; the adapter assigns binding right after construction and before any
 * bind.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layouts.HeaderBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderBinding binding;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
