/*
 * Predicate over gallery rows whose test is picked by an integer code fixed at construction. Codes
 * 1 to 4, 8 and 9 keep non-header media, and 5 keeps non-favourites. Code 6 and every unlisted
 * code keep favourites. Code 0 keeps media whose path is not a directory and whose
 * AppUtils.mediaTypeOf value is non-zero, and 7 keeps albums whose path no longer exists on disk.
 */
package app.gallery.media;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Data_Media;

import java.io.File;
import java.util.function.Predicate;

import base.AppUtils;

public class MediaFilter implements Predicate<Object> {
    public final int type;
    public MediaFilter(int type){
        this.type = type;
    }
    @Override
    public boolean test(Object o) {
        switch (type){
            case 0:
                Data_Media item = (Data_Media) o;
                return !(new File(item.path).isDirectory()) && AppUtils.mediaTypeOf(item.path)!= 0;


            case 1:
                return !((Data_Media) o).isHeader;
            case 2:
                return !((Data_Media) o).isHeader;
            case 3:
                return !((Data_Media) o).isHeader;
            case 4:
                return !((Data_Media) o).isHeader;
            case 5:
                return !((Data_Media) o).favourite;
            case 6:
                return ((Data_Media) o).favourite;
            case 7:
                Data_Album album = (Data_Album) o;
                return !(new File(album.path).exists());
            case 8:
                return !((Data_Media) o).isHeader;
            case 9:
                return !((Data_Media) o).isHeader;

            default:
                Data_Media media = (Data_Media) o;
                return media.favourite;

        }
    }

}
