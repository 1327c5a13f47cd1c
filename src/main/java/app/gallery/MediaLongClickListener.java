/*
 * A long press on a tile starts the contextual action mode if none is open, then selects that tile
 * and updates the title.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaLongClickListener implements View.OnLongClickListener {

    public final MediaViewHolder holder;

    public MediaLongClickListener(MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaViewHolder cls = this.holder;
        int c = cls.getPosition();
        // A holder with no position has no item to select.
        if (c == RecyclerView.NO_POSITION)
            return false;
        MediaGridAdapter mediaAdapter = cls.adapter;
        if (!mediaAdapter.actionModeActive) {
            // startActionMode runs onCreateActionMode, which sets actionModeActive, so later long
            // presses only add to the selection.
            mediaAdapter.activity.startActionMode(mediaAdapter.actionCallback);
        }
        mediaAdapter.setSelected(c, true, true);
        return true;
    }

}
