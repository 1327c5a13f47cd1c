package app.gallery;

import java.util.ArrayList;
import java.util.List;

import com.ralvetec.DataBase.Data_Media;

import app.gallery.media.PreviewAdapter;

/**
 * The page list of the PDF screen: the selected images in page order, shown by the preview
 * adapter. After a row is removed, refresh() hands the remaining paths to the adapter.
 */
public final class RemovalController {
    public final List<Data_Media> items;
    public final PreviewAdapter adapter;

    public RemovalController(List<Data_Media> items, PreviewAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }

    /**
     * Rebuilds the path list from items in their current order, so the adapter shows pages in list
     * order. An empty list clears it.
     */
    public final void refresh() {
        ArrayList<String> paths = new ArrayList<>();
        for (Data_Media media : items) {
            paths.add(media.path);
        }
        adapter.paths = paths;
        adapter.notifyDataSetChanged();
    }
}
