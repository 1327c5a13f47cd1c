package app.gallery;

import android.view.View;

import recycler.ItemHolder;

/**
 * Removes the clicked row from the controller's list using the holder's current position, then
 * refreshes.
 */
public  final class RemoveClickListener implements View.OnClickListener {

    public final RemovalController controller;
    public final ItemHolder holder;

    public RemoveClickListener(RemovalController removalController, ItemHolder vh) {
        this.controller = removalController;
        this.holder = vh;
    }

    @Override
    public final void onClick(View view) {
        RemovalController cls = this.controller;
        cls.items.remove(this.holder.getPosition());
        cls.refresh();
    }
}
