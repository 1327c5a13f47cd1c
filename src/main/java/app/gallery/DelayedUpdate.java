/*
 * Runnable that applies one of two deferred adapter updates, chosen by index. Index 0 clears the
 * adapter's scrollPending flag; any other value reloads the activity's media and then ends the
 * action mode.
 */
package app.gallery;

public final class DelayedUpdate implements Runnable {

    public final int index;
    public final MediaGridAdapter adapter;

    public DelayedUpdate(MediaGridAdapter mediaAdapter2, int i) {
        this.index = i;
        this.adapter = mediaAdapter2;
    }

    @Override
    public final void run() {
        int i = this.index;
        MediaGridAdapter a = this.adapter;
        switch (i) {
            case 0: {
                a.scrollPending = false;
                return;
            }
            default: {
                a.activity.reloadMedia();
                a.finishActionMode();
                return;
            }
        }
    }
}
