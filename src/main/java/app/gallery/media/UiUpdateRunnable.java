/*
 * Runnable that hands a list to the preview screen through Preview_Act.applyMediaList: mode 0
 * passes false as the last argument, and every other mode passes true.
 */
package app.gallery.media;

import com.ralvetec.Activity.Preview_Act;

import java.util.ArrayList;

public final class UiUpdateRunnable implements Runnable {
    public final int mode;
    public final Preview_Act activity;
    public final ArrayList items;

    public UiUpdateRunnable(Preview_Act activity, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        int mode = this.mode;
        Preview_Act previewAct = this.activity;
        ArrayList list = this.items;
        switch (mode) {
            case 0:
                // PreviewLoadListener posts with mode 0; DeleteDialogListener posts with mode 1.
                Preview_Act.applyMediaList(previewAct, list, false);
                return;
            case 1:
                Preview_Act.applyMediaList(previewAct, list, true);
                return;
            default:
                Preview_Act.applyMediaList(previewAct, list, true);
        }
    }
}
