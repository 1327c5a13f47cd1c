/*
 * Reacts to system UI visibility changes on the preview screen. It works out the fullscreen flag,
 * hides or shows the action bar, and reapplies the matching decor flags before telling the
 * activity through onFullScreenToggled.
 */
package app.gallery.media;

import android.view.View;

import com.ralvetec.Activity.Preview_Act;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Preview_Act activity;

    public SystemUiVisibilityListener(Preview_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        Preview_Act previewAct = this.activity;
        boolean z = false;
        // fullscreen is true only when both the LOW_PROFILE and FULLSCREEN bits are set. For
        // example, 0x5 has both and gives true, while FULLSCREEN alone (0x4) gives false.
        if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0) {
            previewAct.fullscreen = false;
        } else {
            previewAct.fullscreen = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 ? true : z;
        }
        if (previewAct.fullscreen) {
            previewAct.getSupportActionBar().hide();
            // LOW_PROFILE is set again together with FULLSCREEN, so the next callback for this
            // state still sees both bits.
            previewAct.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        } else {
            previewAct.getSupportActionBar().show();
            // Only the layout flags remain, so content still lays out behind the bars while they
            // are shown.
            previewAct.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        previewAct.onFullScreenToggled();
    }
}
