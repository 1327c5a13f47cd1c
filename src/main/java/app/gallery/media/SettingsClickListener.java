/*
 * Click listener for the settings screen whose constructor mode picks the action. Mode 0 opens the
 * app's store page and mode 1 only runs the restriction check. Modes 2 and 3 open SetLockDialog
 * with the pattern or the pin callback, and any other mode shows the lock options. Modes 2, 3 and
 * the default act only when AppSetting_Act.isRestricted returns false.
 */
package app.gallery.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvetec.Activity.AppSetting_Act;

import app.pinlock.SetLockDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final AppSetting_Act activity;
    public final int mode;

    public SettingsClickListener(AppSetting_Act appSetting_Act, int mode) {
        this.mode = mode;
        this.activity = appSetting_Act;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int state = AppSetting_Act.STATE;
                AppSetting_Act appSetting_Act = this.activity;
                // The market: scheme is tried first; if no activity handles it, the catch retries
                // with the store's web URL built from the same package name.
                Uri marketUri = Uri.parse("market://details?id=" + appSetting_Act.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                // These flags start the store in its own new task and keep it out of the activity
                // history.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    appSetting_Act.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    appSetting_Act.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + appSetting_Act.getPackageName())));
                }
                return;
            case 1:
                AppSetting_Act.isRestricted(this.activity);
                return;
            case 2:
                if (!AppSetting_Act.isRestricted(this.activity)) {
                    new SetLockDialog("", this.activity.patternLockCallback, false, this.activity).showDialog();
                    return;
                }
                return;
            case 3:
                if (!AppSetting_Act.isRestricted(this.activity)) {
                    new SetLockDialog(this.activity, "", this.activity.pinLockCallback, false).showDialog();
                    return;
                }
                return;
            default:
                if (!AppSetting_Act.isRestricted(this.activity)) {
                    this.activity.showLockOptions();
                    return;
                }
                return;
        }
    }
}
