package app.gallery.album;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Data_Media;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * Stream filter whose test depends on kind: 0 keeps albums absent from a list, 1 keeps unusable
 * media, any other kind matches the album of the same folder.
 */
public final class AlbumFilter implements Predicate {
    public final int kind;
    public final Object target;


    public AlbumFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Relies on Data_Album.equals, so an album that changed counts as absent from the
                // list.
                return !((ArrayList) target).contains((Data_Album) item);
            case 1:
                ArrayList list = (ArrayList) target;
                Data_Media media = (Data_Media) item;
                int none = AlbumListTask.NONE;
                // Keeps media that is no header, not listed and whose file no longer exists
                return (media.isHeader || list.contains(media) || new File(media.path).exists()) ? false : true;
            default:
                // The same folder, whatever changed in it (the stored row is then updated in place).
                return ((Data_Album) target).path.equalsIgnoreCase(((Data_Album) item).path);
        }
    }
}
