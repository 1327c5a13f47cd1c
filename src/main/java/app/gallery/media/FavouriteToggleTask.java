/*
 * Depending on the constructor, it either updates favourite state for one media path or builds
 * audio track entries. Here execute writes or removes the favourite in both gallery tables,
 * updates the preview's in-memory favouritePaths, and invalidates its menu. create wraps one
 * AudioTrackInfo per track of a group into an immutable list.
 */
package app.gallery.media;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.ralvetec.Activity.Preview_Act;
import com.ralvetec.DataBase.Data_Favourite;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

import data.FavouriteDao;
import exoplayer.AudioChannelCountCheck;
import exoplayer.AudioTrackInfo;
import exoplayer.TrackInfo;
import guava.CollectPreconditions;
import guava.ImmutableCollection;
import guava.ImmutableList;
import guava.RegularImmutableList;
import tasks.MediaTask;

import java.util.Arrays;

import base.AppUtils;

// Serves both as the preview's favourite toggle task and as an audio TrackInfo.Factory.
public final class FavouriteToggleTask implements MediaTask, TrackInfo.Factory {
    /**
     * Holds a Preview_Act or a DefaultTrackSelector, depending on the constructor used; the casts
     * in execute and create rely on the matching constructor.
     */
    public final Object owner;
    /**
     * In the preview use it chooses insert or delete in execute; in the track use it is passed
     * unchanged into every AudioTrackInfo.
     */
    public final boolean favourite;
    /**
     * Holds a Data_Media or a DefaultTrackSelector.Parameters, in step with owner.
     */
    public final Object media;

    /**
     * execute later reads media.path and media.favourite from the Data_Media given here.
     */
    public FavouriteToggleTask(Preview_Act activity, boolean favourite, Data_Media media) {
        this.owner = activity;
        this.favourite = favourite;
        this.media = media;
    }

    /**
     * The flag comes last here, unlike the preview constructor.
     */
    public FavouriteToggleTask(DefaultTrackSelector chooser, DefaultTrackSelector.Parameters parameters, boolean favourite) {
        this.owner = chooser;
        this.media = parameters;
        this.favourite = favourite;
    }

    /**
     * Fills an Object array that starts at capacity 4, then wraps the first size slots. For
     * example, a group of 6 tracks grows the array once through expandedCapacity and returns 6
     * entries in track order.
     */
    @Override
    public final RegularImmutableList create(int rendererIndex, TrackGroup group, int[] support) {
        DefaultTrackSelector chooser = (DefaultTrackSelector) this.owner;
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.media;
        boolean flag = this.favourite;
        // One AudioChannelCountCheck is shared by all entries built in this call.
        AudioChannelCountCheck check = new AudioChannelCountCheck(chooser);
        CollectPreconditions.checkNonnegative(4, "initialCapacity");
        Object[] entries = new Object[4];
        int size = 0;

        for (int index = 0; index < group.length; ++index) {
            // support[index] is read per track, so support needs at least group.length elements or
            // this throws ArrayIndexOutOfBoundsException.
            AudioTrackInfo entry = new AudioTrackInfo(rendererIndex, group, index, parameters, support[index], flag, check);
            if (entries.length < size + 1) {
                // The array grows only when it is full, and expandedCapacity sets the new size, so
                // it is not reallocated on every add.
                entries = Arrays.copyOf(entries, ImmutableCollection.Builder.expandedCapacity(entries.length, size + 1));
            }
            entries[size++] = entry;
        }

        // Passing size keeps the unused trailing slots out of the list.
        return ImmutableList.asImmutableList(entries, size);
    }

    /**
     * For a favourite it inserts a Data_Favourite built from the file name, full path and parent
     * path, then sets the media row's flag to 1; otherwise it deletes the favourite row by path
     * and sets the flag to 0.
     */
    @Override
    public final void execute() {
        Preview_Act preview_act = (Preview_Act) this.owner;
        Data_Media data_media = (Data_Media) this.media;
        String file_path = data_media.path;
        if (this.favourite) {
            FavouriteDao favouriteDao = Database_Gallery.getInstance(preview_act.getApplicationContext()).favouriteDao();
            String favouriteName = AppUtils.fileName(file_path);
            String parentPath = AppUtils.parentPath(file_path);
            Data_Favourite data_favourite = new Data_Favourite();
            data_favourite.name = favouriteName;
            data_favourite.path = file_path;
            data_favourite.parentPath = parentPath;
            favouriteDao.insert(data_favourite);
            Database_Gallery.getInstance(preview_act.getApplicationContext()).mediaDao().setFavourite(1, file_path);
        } else {
            Database_Gallery.getInstance(preview_act.getApplicationContext()).favouriteDao().delete(file_path);
            Database_Gallery.getInstance(preview_act.getApplicationContext()).mediaDao().setFavourite(0, file_path);
        }
        // The favouritePaths update is chosen by data_media.favourite, read separately from the
        // favourite field used above.
        if (data_media.favourite) {
            preview_act.favouritePaths.add(data_media.path);
        } else {
            preview_act.favouritePaths.remove(data_media.path);
        }
        // Invalidating the options menu has it prepared again, so items that read favouritePaths
        // can reflect the change.
        preview_act.invalidateOptionsMenu();
    }
}
