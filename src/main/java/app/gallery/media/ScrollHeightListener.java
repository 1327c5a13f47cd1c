/*
 * Estimates the full scrollable height of the grouped media grid for the fast scroller, then
 * removes itself so it runs once per registration. The list is walked section by section. Each
 * header adds headerHeight and closes off the rows counted since the previous header. Items after
 * the last header are added once the loop ends.
 */
package app.gallery.media;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvetec.Activity.Media_Act;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;

import java.util.ArrayList;

import base.AppUtils;

public final class ScrollHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Media_Act activity;
    public final ArrayList<Data_Media> media;

    public ScrollHeightListener(@NonNull Media_Act activity, @NonNull ArrayList<Data_Media> media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onGlobalLayout() {
        Media_Act activity = this.activity;
        GridLayoutManager layoutManager = (GridLayoutManager) activity.binding.recyclerView.getLayoutManager();
        // Section headers take up height only while bit 0 of the grouping type is clear
        int headerHeight = (AppUtils.settings(activity.getApplicationContext()).prefs.getInt("groupType_media", 514) & 1) == 0 ? (int) activity.getResources().getDimension(R.dimen.section_height) : 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Rows are treated as square: screen width divided by the configured column count for the
        // current orientation.
        int rowHeight = displayMetrics.widthPixels / (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? AppUtils.settings(activity.getApplicationContext()).getColumnCountPort() : AppUtils.settings(activity.getApplicationContext()).getColumnCountLand());
        int section = 0, offset = 0;
        for (Data_Media mediaStoreMedia : media) {
            if (mediaStoreMedia.isHeader) {
                section += headerHeight;
                // (offset - 1) / spanCount + 1 is offset divided by spanCount rounded up; with 10
                // items, 4 spans and 270 px rows that gives 3 rows, 810 px.
                if (offset != 0) section += ((offset - 1) / layoutManager.getSpanCount() + 1) * rowHeight;
                offset = 0;
                continue;
            }
            offset++;
        }
        if (offset != 0) section += ((offset - 1) / layoutManager.getSpanCount() + 1) * rowHeight;
        activity.binding.fastScroller.setContentHeight(section);
        // The scroller position is synced to the current scroll offset once the total height is
        // known.
        activity.binding.fastScroller.setScrollToY(activity.binding.recyclerView.computeVerticalScrollOffset());
        activity.binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
