package app.gallery;

import android.widget.LinearLayout;

import com.ralvetec.CustomViews.SquareImageView_Cstm;

import data.AlbumItemBinding;
import recycler.BaseHolder;

/**
 * Grid album cell; tapping the thumb triggers ClickHandler action 1.
 */
public final class AlbumGridHolder extends BaseHolder
{
    public static final int viewType = 0;
    public final AlbumItemBinding binding;
    public final AlbumAdapter adapter;

    public AlbumGridHolder(AlbumAdapter adapter, AlbumItemBinding binding)
    {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((SquareImageView_Cstm) binding.thumb).setOnClickListener(new ClickHandler(1, this));
    }
}
