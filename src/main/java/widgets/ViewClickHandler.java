package widgets;

import android.view.View;

import app.gallery.MediaActionCallback;
import app.gallery.MediaGridAdapter;

/**
 * Click on the "n/N" title of the selection mode (action 2): selects every tile, or ends the mode
 * when all are already selected, like the select-all menu item.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    public final MediaActionCallback callback;

    public ViewClickHandler(int action, MediaActionCallback callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        MediaGridAdapter adapter = this.callback.adapter;
        // When everything selectable is already selected, the click ends the mode instead.
        if (adapter.countSelectable() == adapter.selectedIds.size()) {
            adapter.finishActionMode();
            return;
        }
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.setSelected(i, true, false);
        }
        // Updated once after the loop rather than for each tile.
        adapter.updateTitle();
    }
}
