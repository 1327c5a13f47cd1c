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
                Data_Media media1 = (Data_Media) o;
                return !(new File(media1.path).isDirectory()) && AppUtils.mediaTypeOf(media1.path)!= 0;


            case 1:
                return !((Data_Media) o).isHeader;
            case 2:
                return !((Data_Media) o).isHeader;
            case 3:
                Data_Media media3 = (Data_Media) o;
                return !media3.isHeader;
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
                Data_Media media9 = (Data_Media) o;
                return !media9.isHeader;

            default:
                Data_Media media = (Data_Media) o;
                return media.favourite;

        }
    }

}
