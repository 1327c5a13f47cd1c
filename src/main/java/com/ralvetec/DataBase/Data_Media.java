package com.ralvetec.DataBase;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Media row, or a date or folder header of the grid (isHeader, which has no constructor parameter).
 */
public class Data_Media implements Serializable
{
    public Long id;

    public String mediaId;
    public String name;

    public String path;
    public String parentPath;
    public long size;
    public long lastModified;
    public long dateTaken;
    public int mediaType;
    public long duration;
    public boolean favourite;

    public boolean isHeader = false;

    public Data_Media(String mediaId, String name, String path, String parentPath, long size, long lastModified, long dateTaken, int mediaType, long duration, boolean favourite) {
        this.mediaId = mediaId;
        this.name = name;
        this.path = path;
        this.parentPath = parentPath;
        this.size = size;
        this.lastModified = lastModified;
        this.dateTaken = dateTaken;
        this.mediaType = mediaType;
        this.duration = duration;
        this.favourite = favourite;
    }

    public Data_Media()
    {
    }

    // Truncates the time to the start of the day, or of the month when firstOfMonth is set.
    public static String toDateBucket(boolean firstOfMonth, long millis)
    {
        // Truncation uses the default time zone, so the same millis can land in different buckets
        // on different devices.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (firstOfMonth) calendar.set(Calendar.DAY_OF_MONTH, 1);
        return String.valueOf(calendar.getTimeInMillis());
    }

    /**
     * A lastModified of 0 or 1 counts as unknown, so the file's own timestamp is read from disk. A
     * missing file gives 0.
     */
    public final ObjectKey getKey() {
        String lastModifiedUid = lastModified > 1
                ? String.valueOf(lastModified)
                : String.valueOf(new File(path).lastModified());
        // Path, modification time and size together make the key change whenever the file is
        // edited or replaced.
        return new ObjectKey(path + "-" + lastModifiedUid + "-" + size);
    }

    /** A media row is one file: two rows are equal when their paths are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Data_Media && Objects.equals(path, ((Data_Media) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
