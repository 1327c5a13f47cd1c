/*
 * Click listener that removes its holder's row from the controller's items, then asks the
 * controller to refresh.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public  final class RemoveClickListener implements View.OnClickListener {

    public final RemovalController controller;
    public final RecyclerView.ViewHolder holder;

    public RemoveClickListener(RemovalController removalController, RecyclerView.ViewHolder vh) {
        this.controller = removalController;
        this.holder = vh;
    }

    @Override
    public final void onClick(View view) {
        RemovalController cls = this.controller;
        // A holder with no position has no row to remove.
        if (this.holder.getPosition() == RecyclerView.NO_POSITION)
            return;
        // The position is read at click time rather than when the listener was made, so it
        // reflects earlier removals.
        cls.items.remove(this.holder.getPosition());
        cls.refresh();
    }
}
