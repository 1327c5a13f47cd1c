package base;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

import app.gallery.album.AlbumComparator;
import app.gallery.album.MediaComparator;
import app.gallery.media.MediaFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import base.AppUtils;

/**
 * Base of the media loaders: reads the device's media through MediaStore, sorts them and groups
 * them under date, folder or type headers (a header is a Data_Media with checked set).
 */
public class ListUtils {
    public final int kind;
    public Object context;

    public ListUtils(int kind) {
        this.kind = kind;
    }

    /**
     * The device's images and videos: all of them when folder is empty or all is set, else those
     * directly in folder; only videos when videos is set; only favourites when favourites is set.
     * A video's duration is in seconds.
     */
    public ArrayList loadMedia(String folder, boolean all, boolean videos, boolean favourites) {
        // context is an Object and is cast here, so it must hold a Context before any load.
        Context ctx = (Context) this.context;
        HashSet<String> favouritePaths = new HashSet<>();
        try {
            favouritePaths.addAll(Database_Gallery.getInstance(ctx).favouriteDao().getPaths());
        } catch (Exception e) {
            // Without the favourites every media is shown as not favourite.
        }
        ArrayList<Data_Media> media = new ArrayList<>();
        // The reads below use column positions: 0 _id, 1 _data, 2 _display_name, 3 _size, 4
        // date_modified, 5 datetaken, 6 duration. Keep this order when adding a column.
        String[] projection = {"_id", "_data", "_display_name", "_size", "date_modified", "datetaken", "duration"};
        // MediaStore media_type 1 is an image and 3 is a video. With videos unset, both are read.
        String selection = videos ? "media_type=3" : "media_type=1 OR media_type=3";
        Cursor cursor = ctx.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, null, null);
        // The resolver may return null instead of a cursor. The caller then gets an empty list.
        if (cursor == null) {
            return media;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                String parent = path == null ? null : AppUtils.parentPath(path);
                // Rows with no path are skipped. The folder test compares the exact parent, so
                // subfolders are not included. When all is false, folder must not be null.
                if (parent == null || (!all && folder.length() != 0 && !folder.equals(parent))) {
                    continue;
                }
                boolean favourite = favouritePaths.contains(path);
                if (favourites && !favourite) {
                    continue;
                }
                // date_modified is stored in seconds and is kept here in milliseconds, e.g.
                // 1700000000 becomes 1700000000000.
                long modified = cursor.getLong(4) * 1000;
                // datetaken is already in milliseconds. A row without it takes the modified time.
                long taken = cursor.isNull(5) ? modified : cursor.getLong(5);
                // duration is in milliseconds and the division truncates, e.g. 95400 becomes 95
                // seconds.
                media.add(new Data_Media(cursor.getString(0), cursor.getString(2), path, parent, cursor.getLong(3), modified, taken, AppUtils.mediaTypeOf(path), cursor.getLong(6) / 1000, favourite));
            }
        } finally {
            cursor.close();
        }
        return (ArrayList) media.stream().filter(new MediaFilter(0)).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Sorts by the media sort flags; bit 64 shuffles. */
    public static void sortMedia(int sortType, ArrayList media) {
        // Shuffling ignores every other sort flag.
        if ((sortType & 64) != 0) {
            Collections.shuffle(media);
        } else {
            Collections.sort(media, new MediaComparator(sortType));
        }
    }

    /**
     * Groups the (sorted) media under headers. Group flags: 1 none; 2 last modified by day, 4 by
     * month; 64 date taken by day, 128 by month; 8 folder; 16 file type; 512 reverses the groups.
     */
    public ArrayList groupMedia(int groupType, ArrayList media) {
        // Flag 1, or no grouping flag at all, returns a plain copy with no headers.
        if ((groupType & (2 | 4 | 8 | 16 | 64 | 128)) == 0 || (groupType & 1) != 0) {
            return new ArrayList(media);
        }
        LinkedHashMap<String, ArrayList> groups = new LinkedHashMap<>();
        for (Object item : media) {
            Data_Media m = (Data_Media) item;
            // When several flags are set, the first match wins in this order: 2, 4, 64, 128, 8,
            // 16. A path with no dot uses its whole path, upper-cased, as the type key.
            String key = (groupType & 2) != 0 ? Data_Media.toDateBucket(false, m.lastModified)
                    : (groupType & 4) != 0 ? Data_Media.toDateBucket(true, m.lastModified)
                    : (groupType & 64) != 0 ? Data_Media.toDateBucket(false, m.dateTaken)
                    : (groupType & 128) != 0 ? Data_Media.toDateBucket(true, m.dateTaken)
                    : (groupType & 8) != 0 ? m.parentPath
                    : m.path.substring(m.path.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT);
            // The map keeps groups in the order they are first seen, and items keep their sorted
            // order inside each group.
            groups.computeIfAbsent(key, k -> new ArrayList()).add(m);
        }
        ArrayList<Map.Entry<String, ArrayList>> entries = new ArrayList<>(groups.entrySet());
        Collections.sort(entries, new AlbumComparator(groupType, 1));
        // The day format comes from the date-format setting. Month groups always use "MMMM yyyy".
        String dayFormat = AppUtils.settings((Context) this.context).prefs.getString("dateFormat", "dd.MM.yyyy");
        boolean byMonth = (groupType & (4 | 128)) != 0;
        ArrayList grouped = new ArrayList();
        for (Map.Entry<String, ArrayList> entry : entries) {
            String key = entry.getKey();
            // Date keys are parsed back as milliseconds, so the date buckets must be decimal
            // number strings.
            String title = (groupType & 8) != 0 ? AppUtils.fileName(key) : (groupType & 16) != 0 ? key
                    : new SimpleDateFormat(byMonth ? "MMMM yyyy" : dayFormat, Locale.getDefault()).format(new Date(Long.parseLong(key)));
            // A header carries its group key as its id and has an empty path, because it is not a
            // file.
            Data_Media header = new Data_Media(key, title, "", "", 0L, 0L, 0L, 0, 0L, false);
            header.isHeader = true;
            grouped.add(header);
            grouped.addAll(entry.getValue());
        }
        return grouped;
    }
}
