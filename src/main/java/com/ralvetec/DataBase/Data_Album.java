package com.ralvetec.DataBase;

import com.bumptech.glide.signature.ObjectKey;

/**
 * Album row: one bucket with its item count, cover, date range and total size.
 */
public class Data_Album
{
    public int id;

    public String name;
    public int mediaCount;
    public String coverPath;
    public String bucketId;
    public long firstDate;
    public long lastDate;
    public long totalSize;
    public int albumType;

    public Data_Album(String name, int mediaCount, String coverPath, String bucketId,
                      long firstDate, long lastDate, long totalSize, int albumType) {
        this.name = name;
        this.mediaCount = mediaCount;
        this.coverPath = coverPath;
        this.bucketId = bucketId;
        this.firstDate = firstDate;
        this.lastDate = lastDate;
        this.totalSize = totalSize;
        this.albumType = albumType;
    }

    /**
     * Key changes whenever the newest date changes, so cached album entries refresh when media is
     * added. Example: bucket "42" with lastDate 1000 gives "42-1000".
     */
    public final ObjectKey getKey() {
        return new ObjectKey(bucketId + "-" + lastDate);
    }

    /**
     * Compares bucket, cover, name, count and both dates; id, totalSize and albumType are ignored.
     * Null bucketId, coverPath or name throws.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Data_Album)) {
            return false;
        } else {
            Data_Album album = this;
            Data_Album other = (Data_Album)obj;
            return bucketId.equals(other.bucketId) && album.coverPath.equals(other.coverPath)
                    && album.name.equals(other.name) && album.mediaCount == other.mediaCount
                    && album.firstDate == other.firstDate && album.lastDate == other.lastDate;
        }
    }
}
