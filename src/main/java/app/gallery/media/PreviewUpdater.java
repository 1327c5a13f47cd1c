/*
 * Runnable that applies one preview change: kind 0 shows the current item's name in the title, and
 * any other kind attaches the adapter to the recycler view.
 */
package app.gallery.media;

import com.ralvetec.Activity.Preview_Act;

public class PreviewUpdater implements Runnable {
    public final Preview_Act activity;

    public final int kind;

    public PreviewUpdater(Preview_Act activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Only the upper bound is checked; a position past the end leaves the title
                // unchanged.
                if (activity.currentPosition < activity.mediaList.size())
                    activity.titleView.setText(activity.mediaList.get(activity.currentPosition).name);
                break;
            default:
                activity.binding.recyclerView.setAdapter(activity.adapter);
        }
    }
}
