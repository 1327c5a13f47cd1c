package app.gallery.album;

import com.ralvetec.Activity.Album_Act;

import app.gallery.AlbumAdapter;

import java.util.ArrayList;

/** Hands a new album list to the album screen's current adapter (on the UI thread). */
public final class AlbumUpdateRunnable implements Runnable {
    public final Album_Act activity;
    public final ArrayList albums;
    public final int kind;

    public AlbumUpdateRunnable(Album_Act activity, ArrayList albums, int kind) {
        this.activity = activity;
        this.albums = albums;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The adapter is read when this runs, not when it was posted. If there is none yet, the
        // list is dropped.
        AlbumAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            // The list is handed over by reference, not copied.
            adapter.items = this.albums;
            adapter.notifyDataSetChanged();
        }
    }
}
