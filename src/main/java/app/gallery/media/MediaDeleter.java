/*
 * Removes a batch of media items from the shared Media_Act list and the gallery database. When no
 * non-header items remain afterwards, it deletes the album row for the activity's folder path and
 * finishes the activity. Mode 0 first deletes each file through AppUtils.deleteFile and continues
 * only with the items whose deletion succeeded. Any other mode removes all given items without
 * touching files.
 */
package app.gallery.media;

import androidx.annotation.NonNull;

import com.ralvetec.Activity.Media_Act;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;
import tasks.MediaTask;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import base.AppUtils;

public final class MediaDeleter implements MediaTask {
    public final  Media_Act activity;
    public final  ArrayList<Data_Media> items;
    public final int mode;

    public MediaDeleter(@NonNull Media_Act activity, @NonNull ArrayList<Data_Media> items, int mode) {
        this.mode= mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void execute() {

        // The default branch is listed first but runs only when mode is not 0.
        switch (mode) {
            default:

                Media_Act.mediaList.removeAll(items);
                Database_Gallery.getInstance(activity.getApplicationContext()).mediaDao().delete(items);
                // Headers are filtered out, so a list holding only headers counts as empty.
                List<Data_Media> mediaStoreMedia = Media_Act.mediaList.stream()
                        .filter(new MediaFilter(2))
                        .collect(Collectors.toList());
                if (mediaStoreMedia.size() == 0) {
                    // A failure here is printed and the activity still finishes.
                    try {
                        Database_Gallery.getInstance(activity.getApplicationContext()).albumDao().deleteByPath(activity.folderPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.finish();
                }

                break;
            case 0:
                // Only the items whose files were deleted leave the list and the database.
                ArrayList<Data_Media> deleted = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    String mediaStorePath = items.get(i).path;
                    // Example: with three items where the second file fails to delete, deleted
                    // holds the first and third.
                    if (AppUtils.deleteFile(activity, mediaStorePath)) deleted.add(items.get(i));
                    // The batch is removed once, at the last index. An empty items list changes
                    // nothing, and if no file could be deleted nothing else changes either.
                    if (i == items.size() - 1) {
                        if (deleted.size() != 0) {
                            Media_Act.mediaList.removeAll(deleted);

                            Database_Gallery.getInstance(activity.getApplicationContext()).mediaDao().delete(deleted);

                            List<Data_Media> list = Media_Act.mediaList.stream()
                                    .filter(new MediaFilter(1))
                                    .collect(Collectors.toList());
                            if (list.size() == 0) {
                                try {
                                    Database_Gallery.getInstance(activity.getApplicationContext()).albumDao().deleteByPath(activity.folderPath);
                                } catch (Exception ignored) {}
                                activity.finish();
                            }
                        } else {
                            break;
                        }
                    }
                }



        }

    }

}
