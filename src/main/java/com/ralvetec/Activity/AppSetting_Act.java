package com.ralvetec.Activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvetec.R;
import com.ralvetec.utility.AppPreference;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.gallery.media.DateFormatClickListener;
import app.gallery.media.LockSetupCallback;
import app.gallery.media.SettingToggleListener;
import app.gallery.media.SettingsClickListener;
import app.pinlock.DialogDismissListener;
import app.pinlock.DialogHelper;
import app.pinlock.SetLockDialog;
import auth.Authenticator;
import base.AppUtils;
import databinding.FingerprintDialogBinding;
import fingerprint.FingerSensor;
import fingerprint.FingerAuth;
import ui.BaseActivity;

/** Settings screen: display and playback switches, date format, app lock, rate and privacy links. */
public class AppSetting_Act extends BaseActivity {
    /** Read where the settings classes start their work; holds no state. */
    public static int STATE;
    public AppPreference appPreference;
    public LockSetupCallback patternLockCallback;
    public LockSetupCallback pinLockCallback;

    /**
     * SWITCH_KEYS, SWITCH_DEFAULTS and SWITCH_IDS are parallel by index. SettingToggleListener
     * also gets that index, so reordering one array means reordering all three along with the
     * listener's cases.
     */
    private static final String[] SWITCH_KEYS = {"Media_List_Show_Preview", "autoPlayVideo", "allow_taptoChange",
            "allow_videogesture", "show_mediasize", "show_videoduration", "loopVideo"};
    // The defaults the readers of these keys use.
    private static final boolean[] SWITCH_DEFAULTS = {true, false, false, true, false, true, false};
    private static final int[] SWITCH_IDS = {R.id.switch_show_preview, R.id.switch_autoplay, R.id.switch_tap_change,
            R.id.switch_video_gesture, R.id.switch_media_size, R.id.switch_video_duration, R.id.switch_loop_video};

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both are set up before the AppPreference and the lock callbacks below are created.
        AppPreference.init(this);
        Authenticator.initialize(this);
        appPreference = new AppPreference();
        // Kind 0 belongs to the pattern and kind 1 to the PIN, matching appLockType 0 and 1.
        patternLockCallback = new LockSetupCallback(this, 0);
        pinLockCallback = new LockSetupCallback(this, 1);
        setContentView(R.layout.act_setting);
        SharedPreferences prefs = AppUtils.settings(getApplicationContext()).prefs;
        for (int i = 0; i < SWITCH_IDS.length; i++) {
            CompoundButton toggle = findViewById(SWITCH_IDS[i]);
            toggle.setChecked(prefs.getBoolean(SWITCH_KEYS[i], SWITCH_DEFAULTS[i]));
            toggle.setOnCheckedChangeListener(new SettingToggleListener(this, i));
        }
        findViewById(R.id.row_date_format).setOnClickListener(new DateFormatClickListener(this, 0));
        findViewById(R.id.row_privacy).setOnClickListener(new DateFormatClickListener(this, 1));
        findViewById(R.id.row_rate).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.row_remove_lock).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.row_set_pattern).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.row_set_pin).setOnClickListener(new SettingsClickListener(this, 3));
        findViewById(R.id.row_lock_options).setOnClickListener(new SettingsClickListener(this, 4));
        // Shows the current lock state as soon as the screen opens.
        refreshLockSettings();
    }

    /**
     * With a lock set, asks for it first (the right entry removes it) and returns true, so no
     * second lock is set over it; with none, returns false.
     */
    public static boolean isRestricted(AppSetting_Act act) {
        if (!act.appPreference.isLockEnabled()) {
            return false;
        }
        // Any type other than 0 or 1, including the -1 default, is asked for as a fingerprint.
        int type = act.appPreference.preferences.getInt("appLockType", -1);
        if (type == 0) {
            // The pattern and PIN constructors take their arguments in different orders.
            new SetLockDialog(act.appPreference.preferences.getString("patterString", ""), act.patternLockCallback, true, act).showDialog();
        } else if (type == 1) {
            new SetLockDialog(act, act.appPreference.preferences.getString("pinLockString", ""), act.pinLockCallback, true).showDialog();
        } else {
            act.showFingerprintDialog(-1);
        }
        return true;
    }

    public static void onLockSaved(AppSetting_Act act) {
        Toast.makeText(act, act.getString(R.string.str_lock_saved), Toast.LENGTH_SHORT).show();
    }

    /** Today's date in the given format, e.g. "12.12.2026" for dd.MM.yyyy. */
    public static String formatExample(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /** Shows the lock now in force and offers removal only when there is one. */
    public void refreshLockSettings() {
        boolean enabled = appPreference.isLockEnabled();
        int type = appPreference.preferences.getInt("appLockType", -1);
        // Any type other than 0 or 1 is named as the fingerprint lock.
        int name = type == 0 ? R.string.pattern : type == 1 ? R.string.pin : R.string.fingerprint;
        ((TextView) findViewById(R.id.txt_lock_status)).setText(enabled ? getString(R.string.lock_type, getString(name)) : getString(R.string.lock_none));
        findViewById(R.id.row_remove_lock).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** The fingerprint lock: a finger the system accepts turns it on. */
    public void showLockOptions() {
        showFingerprintDialog(2);
    }

    /** Asks for an enrolled finger; an accepted one reports lockType (2 set, -1 remove). */
    private void showFingerprintDialog(final int lockType) {
        final DialogHelper helper = new DialogHelper();
        helper.activity = this;
        helper.controller = new LockSetupCallback(this, 2);
        helper.preferences = appPreference;
        FingerSensor sensor = FingerAuth.instance.sensor;
        // Without a sensor, or without an enrolled finger, setting the lock is refused with a
        // toast.
        if (sensor == null || !sensor.isHardwarePresent() || !sensor.hasFingerprintRegistered()) {
            if (lockType == -1) {
                // The sensor is gone, so the lock can't be asked for; it is removed.
                helper.controller.onLockResult(-1, "");
                return;
            }
            // The toast tells "sensor present, no finger enrolled" apart from "no sensor at all".
            DialogHelper.showToast(helper, getString(sensor != null && sensor.isHardwarePresent()
                    ? R.string.no_fingerprints_registered : R.string.no_finger_sensor));
            return;
        }
        helper.handler = new Handler(Looper.getMainLooper());
        TextView message = new TextView(this);
        // Padding is in pixels, not dp.
        message.setPadding(48, 32, 48, 0);
        message.setText(R.string.place_finger);
        helper.statusViews = new FingerprintDialogBinding(message);
        helper.dialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom).setTitle(R.string.fingerprint)
                .setView(message).setNegativeButton(R.string.cancel, null).create();
        helper.dialog.show();
        helper.dialog.setOnDismissListener(new DialogDismissListener(0, helper));
        Authenticator.authenticate(new Authenticator.Listener() {
            @Override
            public void onSuccess() {
                // The result is reported before the dialog is dismissed.
                helper.controller.onLockResult(lockType, "");
                helper.dialog.dismiss();
            }

            @Override
            public void onFailure(boolean fatal, CharSequence errorMessage) {
                // A refused finger keeps the dialog open and only updates its text. Cancel closes
                // it.
                DialogHelper.setStatusText(helper, errorMessage != null ? errorMessage.toString() : getString(R.string.finger_not_recognized));
            }
        });
    }
}
