package com.ralvetec.DataBase;

import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Media row. checked holds selection state and has no constructor parameter.
 */
public class Data_Media implements Serializable
{
    public Long id;

    public String title;
    public String bucketName;

    public String path;
    public String mimeType;
    public long size;
    public long dateModified;
    public long dateAdded;
    public int mediaType;
    public long dateTaken;
    public boolean favourite;

    public boolean checked = false;

    public Data_Media(String title, String bucketName, String path, String mimeType, long size, long dateModified, long dateAdded, int mediaType, long dateTaken, boolean favourite) {
        this.title = title;
        this.bucketName = bucketName;
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.dateModified = dateModified;
        this.dateAdded = dateAdded;
        this.mediaType = mediaType;
        this.dateTaken = dateTaken;
        this.favourite = favourite;
    }

    public Data_Media()
    {
    }

    // Truncates the time to the start of the day, or of the month when firstOfMonth is set.
    public static String toDateBucket(boolean firstOfMonth, long millis)
    {
        // Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and 5 is
        // DAY_OF_MONTH. Truncation uses the default time zone, so the same millis can land in
        // different buckets on different devices.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(millis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        if (firstOfMonth) calendar.set(5, 1);
        return String.valueOf(calendar.getTimeInMillis());
    }

    /**
     * A dateModified of 0 or 1 counts as unknown, so the file's own timestamp is read from disk. A
     * missing file gives 0.
     */
    public final ObjectKey getKey() {
        String lastModifiedUid = dateModified > 1
                ? String.valueOf(dateModified)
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
