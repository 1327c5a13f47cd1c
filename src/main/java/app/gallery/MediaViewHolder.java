/*
 * Holder for one media tile that keeps its adapter and binding. It sends a tap on the thumbnail to
 * a ClickHandler and a long press to MediaLongClickListener.
 */
package app.gallery;

import com.ralvetec.CustomViews.SquareImageView_Cstm;

import androidx.recyclerview.widget.RecyclerView;

import bindings.MediaItemBinding;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_MEDIA = 0;

    public final MediaGridAdapter adapter;

    public final MediaItemBinding binding;


    public MediaViewHolder(MediaGridAdapter mediaAdapter2, MediaItemBinding mediaItemBinding) {
        // Both listeners are attached once, here, so a recycled holder keeps them across binds.
        super(mediaItemBinding.getRoot());
        this.adapter = mediaAdapter2;
        this.binding = mediaItemBinding;
        ((SquareImageView_Cstm) mediaItemBinding.thumb).setOnClickListener(new ClickHandler(3, this));


        SquareImageView_Cstm imageView = ((SquareImageView_Cstm) mediaItemBinding.thumb);
        imageView.setOnLongClickListener(new MediaLongClickListener(this));
    }
}
