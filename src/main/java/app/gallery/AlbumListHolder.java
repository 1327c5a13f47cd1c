/*
 * Holds one row of the album list and its adapter. A tap on the binding's click area runs
 * ClickHandler action 2, which opens that album's media screen.
 */
package app.gallery;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.MediaItemBinding;

public final class AlbumListHolder extends RecyclerView.ViewHolder
{
    public static final int viewType = 0;
    public final MediaItemBinding binding;
    public final AlbumAdapter adapter;

    public AlbumListHolder(AlbumAdapter adapter, MediaItemBinding binding)
    {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((LinearLayout) binding.clickArea).setOnClickListener(new ClickHandler(2, this));
    }
}
