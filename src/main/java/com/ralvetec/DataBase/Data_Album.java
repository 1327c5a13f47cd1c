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
    public String path;
    public long size;
    public long lastModified;
    public long dateTaken;
    public int albumType;

    public Data_Album(String name, int mediaCount, String coverPath, String path,
                      long size, long lastModified, long dateTaken, int albumType) {
        this.name = name;
        this.mediaCount = mediaCount;
        this.coverPath = coverPath;
        this.path = path;
        this.size = size;
        this.lastModified = lastModified;
        this.dateTaken = dateTaken;
        this.albumType = albumType;
    }

    /**
     * Key changes whenever the newest date changes, so cached album entries refresh when media is
     * added. Example: path "42" with lastModified 1000 gives "42-1000".
     */
    public final ObjectKey getKey() {
        return new ObjectKey(path + "-" + lastModified);
    }

    /**
     * Compares path, cover, name, count, size and last-modified date; id, dateTaken and albumType
     * are ignored. Null path, coverPath or name throws.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Data_Album)) {
            return false;
        } else {
            Data_Album album = this;
            Data_Album other = (Data_Album)obj;
            return path.equals(other.path) && album.coverPath.equals(other.coverPath)
                    && album.name.equals(other.name) && album.mediaCount == other.mediaCount
                    && album.size == other.size && album.lastModified == other.lastModified;
        }
    }
}
