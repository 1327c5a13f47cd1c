/*
 * Holds one thumbnail of the preview strip together with its adapter. Tapping the thumbnail runs
 * ClickHandler action 0, which moves the preview pager to this holder's position.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;
import com.ralvetec.CustomViews.SquareImageView_Cstm;

import bindings.MediaItemBinding;

public final class MediaHolder extends RecyclerView.ViewHolder
{
    public final MediaItemBinding binding;
    public final PreviewStripAdapter adapter;

    public MediaHolder(PreviewStripAdapter adapter, MediaItemBinding binding)
    {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        ((SquareImageView_Cstm) binding.thumb).setOnClickListener(new ClickHandler(0, this));
    }
}
