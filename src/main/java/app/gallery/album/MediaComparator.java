/*
 * Orders Data_Media by a single field chosen from a bit-flag sort type, with bit 128 reversing the
 * result.
 */
package app.gallery.album;

import com.ralvetec.DataBase.Data_Media;

import java.util.Comparator;

public final class MediaComparator implements Comparator {
    public final int flags;


    public MediaComparator(int flags) {
        this.flags = flags;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;
        Data_Media media = (Data_Media) first;
        Data_Media otherMedia = (Data_Media) second;
        int flags = this.flags;
        // The priority differs from AlbumComparator: bits 1, 8, 4, 2, 16, in that order. Under
        // 130, bit 2 compares lastModified and bit 128 negates, so newer media come first. With
        // none of these bits set, all media compare equal.
        if ((flags & 1) != 0) {
            result = media.name.toLowerCase().compareTo(otherMedia.name.toLowerCase());
        } else if ((flags & 8) != 0) {
            result = media.path.toLowerCase().compareTo(otherMedia.path.toLowerCase());
        } else if ((flags & 4) != 0) {
            result = Long.signum(media.size - otherMedia.size);
        } else if ((flags & 2) != 0) {
            result = Long.signum(media.lastModified - otherMedia.lastModified);
        } else {
            result = (flags & 16) != 0 ? Long.signum(media.dateTaken - otherMedia.dateTaken) : 0;
        }
        return (flags & 128) != 0 ? result * -1 : result;
    }
}
