package base;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.ralvetec.CustomViews.SquareImageView_Cstm;
import com.ralvetec.DataBase.Data_Media;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.gallery.album.GallerySettings;
import tasks.MediaTask;

/**
 * The app's static helper: view lookup, settings, background work, theme, path and media-type
 * helpers, size and duration text, thumbnails and MediaStore requests.
 */
public final class AppUtils {
    /** Request code of the MediaStore delete request started by requestDelete(). */
    public static final int DELETE_REQUEST = 102;

    /**
     * A cached pool reuses idle threads and creates new ones with no upper bound. Daemon threads
     * do not keep the process's JVM alive.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "gallery-task");
        thread.setDaemon(true);
        return thread;
    });

    /** Finds a child of the root by id (the root itself is not matched). */
    public static View findView(View rootView, int id) {
        // A non-group root has no children, so the result is null. Otherwise the first match in
        // child order is returned.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The gallery settings over the app's default preferences. */
    public static GallerySettings settings(Context context) {
        GallerySettings settings = new GallerySettings();
        settings.context = context;
        // This is the file name used for the default shared preferences (package name plus
        // "_preferences"), so values set from preference screens are seen here.
        settings.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return settings;
    }

    /** Runs the task off the main thread. */
    public static void runInBackground(MediaTask task) {
        // Tasks run concurrently, with no ordering between them.
        executor.execute(task::execute);
    }

    /**
     * Saves and applies the theme: UI_MODE_NIGHT_YES dark, UI_MODE_NIGHT_NO light, anything else
     * follows the system.
     */
    public static void applyTheme(Activity activity, int mode) {
        settings(activity.getApplicationContext()).prefs.edit().putInt("screenMode", mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode == Configuration.UI_MODE_NIGHT_YES ? AppCompatDelegate.MODE_NIGHT_YES
                : mode == Configuration.UI_MODE_NIGHT_NO ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Last path segment: the file or folder name. */
    public static String fileName(String path) {
        // Works on the string only; the file does not need to exist.
        return new File(path).getName();
    }

    /** Parent folder path. */
    public static String parentPath(String path) {
        // Returns null for a path with no parent, for example "a.jpg".
        return new File(path).getParent();
    }

    /** Media type by file extension: 1 image, 2 video, 4 gif, 8 svg, 0 not shown. */
    public static int mediaTypeOf(String path) {
        if (path == null) {
            return 0;
        }
        // Uses the root locale, so "PHOTO.JPG" matches "jpg" in any system language.
        String name = path.toLowerCase(Locale.ROOT);
        // A name with no dot, or one ending in a dot, gives an empty extension and type 0. Only
        // the text after the last dot counts.
        int dot = name.lastIndexOf('.');
        switch (dot < 0 ? "" : name.substring(dot + 1)) {
            case "jpg": case "jpeg": case "png": case "webp": case "bmp": case "heic": case "heif":
                return 1;
            case "mp4": case "3gp": case "mkv": case "webm": case "avi": case "mov": case "m4v": case "ts":
                return 2;
            case "gif":
                return 4;
            case "svg":
                return 8;
            default:
                return 0;
        }
    }

    /** Size as text, for example "1.5 MB". */
    public static String sizeText(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // group is floor(log base 1024 of size), capped at TB. For example, 1572864 bytes gives
        // about 2.06, so group 2; 1572864 / 1048576 = 1.5, shown as "1.5 MB".
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        // "#,##0.#" keeps at most one decimal. Grouping and decimal separators follow the default
        // locale.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** Duration in seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String durationText(int seconds) {
        // For example, 3725 s gives "1:02:05" and 125 s gives "02:05".
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Loads a thumbnail: cropType 0 crops to fill, other values fit; cornerType rounds the corners
     * by that many times 4dp. The key signs the cache entry so a changed file reloads.
     */
    public static void loadThumbnail(Activity activity, int type, Object key, int cropType, int cornerType, String path, SquareImageView_Cstm view, boolean strip) {
        // Glide refuses loads for a destroyed activity, so the load is skipped instead.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // A Key is used as it is. Any other key, null included, becomes an ObjectKey of its string
        // form, so null signs as "null".
        RequestOptions options = new RequestOptions().signature(key instanceof Key ? (Key) key : new ObjectKey(String.valueOf(key)));
        if (cornerType > 0) {
            // For example, cornerType 2 on a 3.0-density screen gives 2 × 4 × 3 = 24 px.
            int radius = (int) (cornerType * 4 * activity.getResources().getDisplayMetrics().density);
            // Transformations apply in order, so the corners are rounded after the crop or fit.
            options = options.transform(cropType == 0 ? new CenterCrop() : new FitCenter(), new RoundedCorners(radius));
        } else {
            options = cropType == 0 ? options.centerCrop() : options.fitCenter();
        }
        Glide.with(activity).load(path).apply(options).into(view);
    }

    /** The MediaStore content Uri of a media; mediaId is the MediaStore id. */
    public static Uri contentUri(Data_Media media) {
        // Anything that is not a video, GIFs included, uses the Images collection.
        Uri base = media.mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            // Long.parseLong throws NumberFormatException for a null or non-numeric mediaId, which
            // falls back to a file Uri of the path.
            return ContentUris.withAppendedId(base, Long.parseLong(media.mediaId));
        } catch (NumberFormatException e) {
            return Uri.fromFile(new File(media.path));
        }
    }

    /** Asks the system to delete the given MediaStore items (API 30+); the result comes back with DELETE_REQUEST. */
    public static void requestDelete(Activity activity, ArrayList<Uri> uris) {
        // Below API 30 this does nothing, so no DELETE_REQUEST result arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent request = MediaStore.createDeleteRequest(activity.getContentResolver(), uris);
            try {
                activity.startIntentSenderForResult(request.getIntentSender(), DELETE_REQUEST, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /** Deletes the file and its MediaStore row; true when the file is gone. */
    public static boolean deleteFile(Context context, String path) {
        File file = new File(path);
        // The result of delete() is not checked; success is judged by exists() at the end.
        file.delete();
        try {
            // The MediaStore row is matched by its data path and removed even if the file delete
            // failed. A resolver failure is only logged.
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return !file.exists();
    }

    /** Asks the media scanner to (re)scan one file. */
    public static void scanFile(Context context, String path) {
        // With no callback, the scan runs asynchronously and its completion is not reported.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
