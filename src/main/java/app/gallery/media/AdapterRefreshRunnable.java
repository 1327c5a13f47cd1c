/*
 * Runnable bound to an album screen whose mode picks one action on its recycler view: mode 0
 * attaches the activity's current adapter, and any other mode scrolls it.
 */
package app.gallery.media;

import com.ralvetec.Activity.Album_Act;
import com.ralvetec.CustomViews.RecyclerView_Cstm;

public final class AdapterRefreshRunnable implements Runnable {
    public final int mode;
    public final Album_Act activity;

    public AdapterRefreshRunnable(Album_Act activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        int mode = this.mode;
        Album_Act albumAct = this.activity;
        switch (mode) {
            case 0:
                ((RecyclerView_Cstm) albumAct.binding.recyclerview).setAdapter(albumAct.adapter);
                return;
            // Every mode other than 0 lands here, and scrolling by (0, 0) leaves the position
            // where it was.
            default:
                ((RecyclerView_Cstm) albumAct.binding.recyclerview).scrollBy(0, 0);
        }
    }
}
