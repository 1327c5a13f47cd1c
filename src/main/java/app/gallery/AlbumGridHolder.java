/*
 * Holds one grid cell of the album adapter, with the cell's binding and the owning adapter. A tap
 * on the thumbnail runs ClickHandler action 1, which reads the adapter to open the tapped album.
 */
package app.gallery;

import android.widget.LinearLayout;

import com.ralvetec.CustomViews.SquareImageView_Cstm;

import androidx.recyclerview.widget.RecyclerView;

import database.AlbumItemBinding;

public final class AlbumGridHolder extends RecyclerView.ViewHolder
{
    public static final int viewType = 0;
    public final AlbumItemBinding binding;
    public final AlbumAdapter adapter;

    public AlbumGridHolder(AlbumAdapter adapter, AlbumItemBinding binding)
    {
        super((LinearLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
        ((SquareImageView_Cstm) binding.fifth).setOnClickListener(new ClickHandler(1, this));
    }
}
