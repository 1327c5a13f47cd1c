/*
 * Builds a share or set-as chooser for one or more media and starts it. execute() creates the
 * intent and stores it in the intent field, then hands this object to the UI thread, whose run()
 * starts the chooser, so run() relies on execute() having filled that field first.
 */
package app.gallery.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralvetec.DataBase.Data_Media;
import com.ralvetec.R;

import java.util.ArrayList;

import base.AppUtils;
import tasks.MediaTask;

/**
 * The media grid's share and set-as actions: kind 29 shares one item, 28 several, 27 offers one
 * image to "set as" (wallpaper, contact photo ...).
 * The chooser is started on the main thread.
 */
public final class ShareTask implements MediaTask, Runnable {
    public final Object payload;
    public final Activity activity;
    public final int kind;
    public Intent intent;

    public ShareTask(Object payload, Activity activity, int kind, int flags) {
        this.payload = payload;
        this.activity = activity;
        this.kind = kind;
    }

    public ShareTask(Data_Media media, Activity activity, int kind) {
        this(media, activity, kind, 0);
    }

    private static String mimeOf(Data_Media media) {
        return media.mediaType == 2 ? "video/*" : "image/*";
    }

    @Override
    public final void execute() {
        Intent send;
        int title = R.string.share;
        switch (this.kind) {
            case 27: {
                Data_Media media = (Data_Media) this.payload;
                send = new Intent(Intent.ACTION_ATTACH_DATA);
                send.setDataAndType(AppUtils.contentUri(media), mimeOf(media));
                send.putExtra("mimeType", mimeOf(media));
                title = R.string.set_as;
                break;
            }
            case 28: {
                ArrayList<Uri> uris = new ArrayList<>();
                String type = null;
                for (Object item : (ArrayList) this.payload) {
                    Data_Media media = (Data_Media) item;
                    uris.add(AppUtils.contentUri(media));
                    type = type == null || type.equals(mimeOf(media)) ? mimeOf(media) : "*/*";
                }
                send = new Intent(Intent.ACTION_SEND_MULTIPLE);
                send.setType(type);
                send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                break;
            }
            default: {
                Data_Media media = (Data_Media) this.payload;
                send = new Intent(Intent.ACTION_SEND);
                send.setType(mimeOf(media));
                send.putExtra(Intent.EXTRA_STREAM, AppUtils.contentUri(media));
                break;
            }
        }
        // Lets the app picked from the chooser read the media URIs this intent carries.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.intent = Intent.createChooser(send, this.activity.getString(title));
        // runOnUiThread runs at once when already on the main thread and posts otherwise, so
        // execute() also works from a background task.
        this.activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        this.activity.startActivity(this.intent);
    }
}
