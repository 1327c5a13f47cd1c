/*
 * Click handler on the album screen that opens Media_Act with an empty album extra plus one
 * boolean flag chosen by filterType: showall for 0, video for 1, and favourite for any other
 * value. It reads nothing from the clicked view and only starts the new screen from the stored
 * activity.
 */
package app.gallery.media;

import android.content.Intent;
import android.view.View;

import com.ralvetec.Activity.Album_Act;
import com.ralvetec.Activity.Media_Act;

public final class AlbumClickListener implements View.OnClickListener {
    public final int filterType;
    public final Album_Act albumActivity;

    public AlbumClickListener(Album_Act albumActivity, int filterType) {
        this.filterType = filterType;
        this.albumActivity = albumActivity;
    }

    @Override
    public void onClick(View view) {
        int type = this.filterType;
        Album_Act activity = this.albumActivity;
        String album;
        Intent intent;
        switch (type) {
            case 0:
                album = "";
                intent = new Intent(activity, Media_Act.class).putExtra("album", album).putExtra("showall", true);
                activity.startActivity(intent);
                return;
            case 1:
                album = "";
                intent = new Intent(activity, Media_Act.class).putExtra("album", album).putExtra("video", true);
                activity.startActivity(intent);
                return;
            // Any filterType other than 0 or 1, negatives included, opens the favourite listing.
            default:
                album = "";
                intent = new Intent(activity, Media_Act.class).putExtra("album", album).putExtra("favourite", true);
                activity.startActivity(intent);
        }
    }
}
