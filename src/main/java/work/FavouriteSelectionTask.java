package work;

import app.gallery.FavouriteConsumer;
import app.gallery.MediaGridAdapter;

/**
 * Background work on the media grid's selection; kind 3 adds (flag true) or removes (false) the
 * selected items as favourites.
 */
public final class FavouriteSelectionTask implements tasks.MediaTask {
    public final int kind;
    public final MediaGridAdapter adapter;
    public final boolean flag;

    public FavouriteSelectionTask(int kind, MediaGridAdapter adapter, boolean flag) {
        this.kind = kind;
        this.adapter = adapter;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        // The selection is read when the task runs, not when it is created.
        this.adapter.getSelectedMedia().forEach(new FavouriteConsumer(this.adapter, this.flag));
    }
}
