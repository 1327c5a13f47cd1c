// Stand-in for Android's MediaStore provider (authority "media") in Robolectric runs, where no
// device media provider exists: it answers the app's MediaStore queries from the real files under
// one folder (ids, paths, folders, sizes, dates, mime types, video durations), rescanned per query.
package mediastore;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each query builds a fresh in-memory table from the disk, and only the path-to-id map carries
 * over between queries, so ids last only as long as this object, unlike the device provider's
 * stored rows.
 */
public final class MediaStoreProvider extends ContentProvider {
    public File root;
    private final Map<String, Long> ids = new HashMap<>();

    /** Registers a provider serving the files under folder as the device's media (Robolectric only). */
    public static MediaStoreProvider install(File folder) {
        MediaStoreProvider provider = new MediaStoreProvider();
        provider.root = folder;
        try {
            // Robolectric is not on the app's compile path, so its controller is reached by name.
            Class<?> controller = Class.forName("org.robolectric.android.controller.ContentProviderController");
            Object created = controller.getMethod("of", ContentProvider.class).invoke(null, provider);
            controller.getMethod("create", String.class).invoke(created, MediaStore.AUTHORITY);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MediaStore stand-in needs Robolectric", e);
        }
        return provider;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** One table of all files under root, built from the disk as it is now. */
    private synchronized SQLiteDatabase scan() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id TEXT,"
                + " bucket_display_name TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " mime_type TEXT, media_type INTEGER, duration INTEGER, is_favorite INTEGER DEFAULT 0)");
        List<File> files = new ArrayList<>();
        collect(root, files);
        files.sort((a, b) -> a.getPath().compareTo(b.getPath()));
        for (File file : files) {
            String path = file.getAbsolutePath();
            Long id = ids.get(path);
            if (id == null) {
                id = (long) ids.size() + 1;
                ids.put(path, id);
            }
            String name = file.getName();
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
            int type = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0;
            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("_data", path);
            values.put("_display_name", name);
            values.put("bucket_id", String.valueOf(file.getParent().toLowerCase(Locale.ROOT).hashCode()));
            values.put("bucket_display_name", file.getParentFile().getName());
            values.put("_size", file.length());
            values.put("date_added", file.lastModified() / 1000);
            values.put("date_modified", file.lastModified() / 1000);
            values.put("datetaken", file.lastModified());
            values.put("mime_type", mime);
            values.put("media_type", type);
            // Only video rows get a duration; audio rows keep it null, unlike the device provider,
            // which fills it for audio too.
            if (type == 3) {
                values.put("duration", duration(file));
            }
            db.insert("files", null, values);
        }
        return db;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    /** The selection for a uri: images/ or video/ restrict the media type, a trailing number the id. */
    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        List<String> parts = new ArrayList<>();
        // An audio uri adds no media_type filter, so it matches every file, unlike the device
        // provider, which returns only audio.
        if (segments.contains("images")) {
            parts.add("media_type=1");
        } else if (segments.contains("video")) {
            parts.add("media_type=3");
        }
        String last = uri.getLastPathSegment();
        if (last != null && TextUtils.isDigitsOnly(last)) {
            parts.add("_id=" + last);
        }
        if (selection != null) {
            parts.add("(" + selection + ")");
        }
        return parts.isEmpty() ? null : TextUtils.join(" AND ", parts);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = scan();
        try (Cursor cursor = db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder)) {
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = cursor.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? cursor.getLong(i) : type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(i);
                }
                result.addRow(row);
            }
            return result;
        } finally {
            db.close();
        }
    }

    /** Deletes the matching files from the disk. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor cursor = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                if (!file.exists() || file.delete()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * MediaStore.createDeleteRequest and its kin: the system's confirmation is the host's part, so
     * the request is an intent carrying the method and the uris for whoever answers it.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The pending intent only starts an activity for the method's action; no system
        // confirmation runs and nothing is deleted or changed, unlike MediaStore's own requests.
        Intent intent = new Intent(method);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes nothing and gives null, where the device provider adds a row and returns its uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports 0 rows, where the device provider updates the matching rows.
        return 0;
    }

    /** Video duration in ms: from MediaMetadataRetriever when it knows it, else from the MP4 header. */
    private static long duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                return Long.parseLong(value);
            }
        } catch (RuntimeException e) {
            // Falls back to reading the file.
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return mp4Duration(in, 0, in.length());
        } catch (IOException e) {
            return 0;
        }
    }

    /** Walks MP4 boxes from start to end into moov, and reads mvhd's timescale and duration. */
    private static long mp4Duration(RandomAccessFile in, long start, long end) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            int type = in.readInt();
            int header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return 0;
            }
            if (type == 0x6d6f6f76) { // moov
                return mp4Duration(in, pos + header, pos + size);
            }
            if (type == 0x6d766864) { // mvhd
                int version = in.readUnsignedByte();
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long scale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                return scale == 0 ? 0 : duration * 1000 / scale;
            }
            pos += size;
        }
        return 0;
    }
}
