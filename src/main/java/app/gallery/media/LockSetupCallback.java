/*
 * Receives the outcome of a lock setup dialog for the settings activity and stores it in
 * AppPreference. The mode chosen at construction picks what is stored: mode 0 keeps the value
 * under "patterString", mode 1 under "pinLockString", and any other mode stores only the lock type
 * and enabled flag. A lockType of -1 means removal, so the lock is disabled and a removal toast is
 * shown. Otherwise the lock is enabled and AppSetting_Act.onLockSaved runs. Every path ends by
 * calling refreshLockSettings on the activity.
 */
package app.gallery.media;

import android.widget.Toast;

import com.ralvetec.Activity.AppSetting_Act;
import com.ralvetec.R;
import com.ralvetec.utility.AppPreference;

import lock.LockResultCallback;

public final class LockSetupCallback implements LockResultCallback {
    public final AppSetting_Act activity;
    public final int mode;

    public LockSetupCallback(AppSetting_Act appSetting_Act, int mode) {
        this.mode = mode;
        this.activity = appSetting_Act;
    }

    @Override
    public final void onLockSetupDone() {
        int mode = this.mode;
        AppSetting_Act appSetting_Act = this.activity;
        switch (mode) {
            case 0: {
                int state = AppSetting_Act.STATE;
                appSetting_Act.refreshLockSettings();
                return;
            }
            case 1: {
                int state = AppSetting_Act.STATE;
                appSetting_Act.refreshLockSettings();
                return;
            }
            default: {
                int state = AppSetting_Act.STATE;
                appSetting_Act.refreshLockSettings();
                return;
            }
        }
    }

    @Override
    public final void onLockResult(int lockType, String lockValue) {
        int mode = this.mode;
        AppSetting_Act appSetting_Act = this.activity;
        switch (mode) {
            case 0:
                // Removal clears the stored pattern string to an empty string and sets the type to
                // -1.
                if (lockType == -1) {
                    appSetting_Act.appPreference.getClass();
                    AppPreference.setLockEnabled(false);
                    appSetting_Act.appPreference.getClass();
                    AppPreference.editor.putString("patterString", "").apply();
                    AppPreference.setLockType(-1);
                    Toast.makeText(appSetting_Act, appSetting_Act.getString(R.string.str_lock_remove), Toast.LENGTH_SHORT).show();
                } else {
                    appSetting_Act.appPreference.getClass();
                    AppPreference.setLockEnabled(true);
                    appSetting_Act.appPreference.getClass();
                    AppPreference.editor.putString("patterString", lockValue).apply();
                    // In this mode the stored type is 0 for any lockType other than -1, whatever
                    // value was passed.
                    AppPreference.setLockType(0);
                    AppSetting_Act.onLockSaved(appSetting_Act);
                }
                appSetting_Act.refreshLockSettings();
                return;
            case 1:
                // Unlike mode 0, removal writes the passed lockValue rather than an empty string,
                // and sets the type to the passed lockType, which is -1 here.
                if (lockType == -1) {
                    appSetting_Act.appPreference.getClass();
                    AppPreference.setLockEnabled(false);
                    appSetting_Act.appPreference.getClass();
                    AppPreference.editor.putString("pinLockString", lockValue).apply();
                    AppPreference.setLockType(lockType);
                    Toast.makeText(appSetting_Act, appSetting_Act.getString(R.string.str_lock_remove), Toast.LENGTH_SHORT).show();
                } else {
                    appSetting_Act.appPreference.getClass();
                    AppPreference.setLockEnabled(true);
                    appSetting_Act.appPreference.getClass();
                    AppPreference.editor.putString("pinLockString", lockValue).apply();
                    AppPreference.setLockType(lockType);
                    AppSetting_Act.onLockSaved(appSetting_Act);
                }
                appSetting_Act.refreshLockSettings();
                return;
            default:
                // This mode stores no lock string; it writes the type first and then the enabled
                // flag.
                if (lockType == -1) {
                    appSetting_Act.appPreference.getClass();
                    AppPreference.setLockType(lockType);
                    appSetting_Act.appPreference.getClass();
                    AppPreference.setLockEnabled(false);
                    Toast.makeText(appSetting_Act, appSetting_Act.getString(R.string.str_lock_remove), Toast.LENGTH_SHORT).show();
                } else {
                    appSetting_Act.appPreference.getClass();
                    AppPreference.setLockType(lockType);
                    appSetting_Act.appPreference.getClass();
                    AppPreference.setLockEnabled(true);
                    AppSetting_Act.onLockSaved(appSetting_Act);
                }
                appSetting_Act.refreshLockSettings();
                return;
        }
    }
}
