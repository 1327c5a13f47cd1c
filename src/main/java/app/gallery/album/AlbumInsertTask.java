/*
 * A Runnable that AlbumBuilder starts on a new thread to store one album and its media. It inserts
 * the album row before the media rows, using the database reached through the owner's context.
 */
package app.gallery.album;

import android.content.Context;

import com.ralvetec.DataBase.Data_Album;
import com.ralvetec.DataBase.Database_Gallery;

import base.ListUtils;

import java.util.ArrayList;

public final class AlbumInsertTask implements Runnable {
    public final int kind;
    public final AlbumBuilder owner;
    public final ArrayList medias;
    public final Data_Album album;


    public AlbumInsertTask(AlbumBuilder owner, Data_Album album, ArrayList medias, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.album = album;
        this.medias = medias;
    }

    /**
     * Both branches make the same two calls, so kinds 0 and 1 behave alike.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        ArrayList medias = this.medias;
        Data_Album album = this.album;
        ListUtils builder = this.owner;
        switch (kind) {
            case 0:
                Database_Gallery.getInstance((Context) builder.context).albumDao().insert(album);
                Database_Gallery.getInstance((Context) builder.context).mediaDao().insertAll(medias);
                return;
            default:
                Database_Gallery.getInstance((Context) builder.context).albumDao().insert(album);
                Database_Gallery.getInstance((Context) builder.context).mediaDao().insertAll(medias);
                return;
        }
    }
}
