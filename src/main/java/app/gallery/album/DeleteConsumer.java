/*
 * A Consumer for forEach over query results. Kind 0 takes an AlbumBuilder and deletes each album
 * row. Any other kind takes an AlbumListTask and deletes the favourite entry matching each media's
 * path. Both run their database calls on the calling thread.
 */
package app.gallery.album;

import android.content.Context;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.DataBase.Database_Gallery;

import base.ListUtils;

import java.util.function.Consumer;

public final class DeleteConsumer implements Consumer {
    public final int kind;
    public final Object target;


    public DeleteConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ListUtils builder = (AlbumBuilder) target;
                Data_Album album = (Data_Album) item;
                Database_Gallery.getInstance((Context) builder.context).albumDao().delete(album);
                return;
            default:
                AlbumListTask task = (AlbumListTask) target;
                Data_Media media = (Data_Media) item;
                Database_Gallery.getInstance((Context) task.owner.context).favouriteDao().delete(media.path);
                return;
        }
    }
}
