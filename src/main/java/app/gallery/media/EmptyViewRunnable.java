/*
 * Runnable for the album screen that shows the no-media text only when the given list is empty and
 * no filter is active; in every other case it sets the text to GONE.
 */
package app.gallery.media;

import android.view.View;
import android.widget.TextView;

import com.ralvetec.Activity.Album_Act;

import java.util.ArrayList;

public final class EmptyViewRunnable implements Runnable {
    public final Album_Act activity;
    public final ArrayList items;
    public final boolean hasFilter;

    public EmptyViewRunnable(Album_Act activity, ArrayList items, boolean hasFilter) {
        this.activity = activity;
        this.items = items;
        this.hasFilter = hasFilter;
    }

    @Override
    public void run() {
        Album_Act albumAct = this.activity;
        // items must be non-null because size() is called on it. For example, an empty list with
        // hasFilter true still hides the text.
        int size = this.items.size();
        if (size == 0 && !this.hasFilter) {
            ((TextView) albumAct.binding.textNomedia).setVisibility(View.VISIBLE);
        } else {
            ((TextView) albumAct.binding.textNomedia).setVisibility(View.GONE);
        }
    }
}
