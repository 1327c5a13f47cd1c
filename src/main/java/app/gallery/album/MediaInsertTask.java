/*
 * A Runnable that AlbumBuilder starts on a new thread to insert one folder group's media rows
 * through the owner's context.
 */
package app.gallery.album;

import android.content.Context;

import com.ralvetec.DataBase.Database_Gallery;

import base.ListUtils;

import java.util.ArrayList;

public final class MediaInsertTask implements Runnable {
    public final int kind;
    public final AlbumBuilder owner;
    public final ArrayList medias;


    public MediaInsertTask(AlbumBuilder owner, ArrayList medias, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.medias = medias;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ArrayList medias = this.medias;
        ListUtils builder = this.owner;
        // Both kinds make the same insertAll call. AlbumBuilder passes 0 for unchanged albums when
        // favourites exist and 1 after an album update.
        switch (kind) {
            case 0:
                Database_Gallery.getInstance((Context) builder.context).mediaDao().insertAll(medias);
                return;
            default:
                Database_Gallery.getInstance((Context) builder.context).mediaDao().insertAll(medias);
                return;
        }
    }
}
