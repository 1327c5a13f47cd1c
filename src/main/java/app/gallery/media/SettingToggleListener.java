/*
 * Checked-change handler keyed by settingId and shared by settings switches and a chip. Ids 0 to 6
 * each store isChecked as a boolean under one preference key through the settings screen's
 * application context. Any other id treats owner as a Chip and forwards the event to that chip's
 * internal listener.
 */
package app.gallery.media;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.ralvetec.Activity.AppSetting_Act;
import base.AppUtils;
import material.Chip;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int settingId;
    public final KeyEvent.Callback owner;

    /**
     * owner is typed as KeyEvent.Callback so the one field can hold either an AppSetting_Act or a
     * Chip; the object passed must match the settingId used.
     */
    public SettingToggleListener(KeyEvent.Callback owner, int settingId) {
        this.settingId = settingId;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int setting = this.settingId;
        KeyEvent.Callback callback = this.owner;
        switch (setting) {
            case 0: {
                // The cast only serves to reach the application context, and a Chip given with an
                // id from 0 to 6 throws ClassCastException here.
                Context context = (AppSetting_Act) callback;
                // apply() changes the in-memory value at once and writes to disk asynchronously,
                // so the toggle does not wait on storage.
                AppUtils.settings(context.getApplicationContext()).prefs.edit()
                        .putBoolean("Media_List_Show_Preview", isChecked).apply();
                return;
            }
            case 1: {
                Context context = (AppSetting_Act) callback;
                AppUtils.settings(context.getApplicationContext()).prefs.edit()
                        .putBoolean("autoPlayVideo", isChecked).apply();
                return;
            }
            case 2: {
                Context context = (AppSetting_Act) callback;
                AppUtils.settings(context.getApplicationContext()).prefs.edit()
                        .putBoolean("allow_taptoChange", isChecked).apply();
                return;
            }
            case 3: {
                Context context = (AppSetting_Act) callback;
                AppUtils.settings(context.getApplicationContext()).prefs.edit()
                        .putBoolean("allow_videogesture", isChecked).apply();
                return;
            }
            case 4: {
                Context context = (AppSetting_Act) callback;
                AppUtils.settings(context.getApplicationContext()).prefs.edit()
                        .putBoolean("show_mediasize", isChecked).apply();
                return;
            }
            case 5: {
                Context context = (AppSetting_Act) callback;
                AppUtils.settings(context.getApplicationContext()).prefs.edit()
                        .putBoolean("show_videoduration", isChecked).apply();
                return;
            }
            case 6: {
                Context context = (AppSetting_Act) callback;
                AppUtils.settings(context.getApplicationContext()).prefs.edit()
                        .putBoolean("loopVideo", isChecked).apply();
                return;
            }
            // Any id outside 0 to 6, negatives included, reaches this branch.
            default: {
                // Forward to the chip's own checked-change listener, if any.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) callback).onCheckedChangeListenerInternal;
                // With no internal listener set, the event goes nowhere.
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        }
    }
}
