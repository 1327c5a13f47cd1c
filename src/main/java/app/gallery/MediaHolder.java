package app.gallery;

import com.ralvetec.CustomViews.SquareImageView_Cstm;

import bindings.MediaItemBinding;
import recycler.BaseHolder;

/**
 * Holder for one media thumbnail; tapping the thumb sends this holder to ClickHandler action 0.
 */
public final class MediaHolder extends BaseHolder
{
    public final MediaItemBinding binding;
    public final MediaAdapter adapter;

    public MediaHolder(MediaAdapter adapter, MediaItemBinding binding)
    {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        ((SquareImageView_Cstm) binding.thumb).setOnClickListener(new ClickHandler(0, this));
    }
}
