package app.gallery;

import com.ralvetec.CustomViews.SquareImageView_Cstm;
import com.ralvetec.DataBase.Data_Media;

import base.AppUtils;

/**
 * Deferred thumbnail load of a media tile (kind 1): loads only if the tile still shows the same
 * item and the screen is alive.
 */
public final class ThumbnailLoadRunnable implements Runnable {
    public final MediaGridAdapter adapter;
    public final Data_Media media;
    public final MediaViewHolder holder;
    public final int kind;

    public ThumbnailLoadRunnable(MediaGridAdapter adapter, Data_Media media, MediaViewHolder holder, int kind) {
        this.adapter = adapter;
        this.media = media;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SquareImageView_Cstm thumb = (SquareImageView_Cstm) this.holder.binding.thumb;
        // During the delay the holder may have been rebound to another path. The tag then differs
        // and this load is dropped. kind is not read.
        if (this.adapter.activity.isDestroyed() || !this.media.path.equals(thumb.getTag())) {
            return;
        }
        // Same options as an immediate load in the grid: crop to fill, no rounded corners.
        AppUtils.loadThumbnail(this.adapter.activity, this.media.mediaType, this.media.getKey(), 0, 0, this.media.path, thumb, false);
    }
}
