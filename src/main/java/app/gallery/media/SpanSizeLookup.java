/*
 * Grid span lookup that makes section headers fill a whole row and gives every other item one
 * cell; with spanCount 4, a header takes all 4 spans.
 */
package app.gallery.media;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvetec.Activity.Media_Act;
import com.ralvetec.DataBase.Data_Media;

import app.gallery.MediaGridAdapter;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Media_Act activity;
    public final int spanCount;

    public SpanSizeLookup(@NonNull Media_Act activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        BaseSortActivity.logEvent("Media_Act_SetSpan");

        // The item is read from the adapter at call time, so the adapter must be a
        // MediaGridAdapter whose items cover position.
        final Data_Media mediaStoreMedia = ((MediaGridAdapter) this.activity.binding.recyclerView.getAdapter()).items.get(position);

        if (mediaStoreMedia.isHeader) {
            return this.spanCount;
        }
        return 1;

    }
}
