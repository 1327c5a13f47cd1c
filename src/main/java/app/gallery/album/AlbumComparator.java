/*
 * Orders albums for AlbumBuilder.sortAlbums, or map entries by key, from a bit-flag sort type. Bit
 * 128 reverses album order and bit 512 reverses entry order.
 */
package app.gallery.album;

import com.ralvetec.DataBase.Data_Album;

import java.util.Comparator;
import java.util.Map;

public final class AlbumComparator implements Comparator {
    public final int kind;
    public final int flags;


    public AlbumComparator(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    // Kind 0 compares albums; any other kind compares map entries by their keys.
    @Override
    public final int compare(Object first, Object second) {
        Data_Album album;
        Data_Album otherAlbum;
        int kind = this.kind;
        int flags = this.flags;
        switch (kind) {
            case 0:
                album = (Data_Album) first;
                otherAlbum = (Data_Album) second;
                // The first set bit in the order 2, 16, 32, 1, 4, 8 picks the key, and with none
                // of them set every pair compares equal. Under 130, lastModified 100 against 300
                // gives -1, which bit 128 turns into 1.
                int signum = (flags & 2) != 0 ? Long.signum(album.lastModified - otherAlbum.lastModified) : (flags & 16) != 0 ? Long.signum(album.dateTaken - otherAlbum.dateTaken) : (flags & 32) != 0 ? Long.signum(album.mediaCount - otherAlbum.mediaCount) : (flags & 1) != 0 ? album.name.toLowerCase().compareTo(otherAlbum.name.toLowerCase()) : (flags & 4) != 0 ? Long.signum(album.size - otherAlbum.size) : (flags & 8) != 0 ? album.path.toLowerCase().compareTo(otherAlbum.path.toLowerCase()) : 0;
                return (flags & 128) != 0 ? signum * -1 : signum;
            default:
                Map.Entry entry = (Map.Entry) first;
                Map.Entry otherEntry = (Map.Entry) second;
                // Keys compare as lowercased text unless bit 2, 4, 64 or 128 is set. In that case
                // both keys must parse as longs, so "9" sorts before "10", while as text "10"
                // comes first.
                int compareTo = ((flags & 2) == 0 && (flags & 64) == 0 && (flags & 4) == 0 && (flags & 128) == 0) ? ((String) entry.getKey()).toLowerCase().compareTo(((String) otherEntry.getKey()).toLowerCase()) : Long.signum(Long.valueOf((String) entry.getKey()).longValue() - Long.valueOf((String) otherEntry.getKey()).longValue());
                if ((flags & 512) != 0) {
                    return compareTo * -1;
                }
                return compareTo;
        }
    }
}
