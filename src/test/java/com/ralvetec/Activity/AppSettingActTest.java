/*
 * Drives the settings screen under Robolectric and checks what each control leaves in shared
 * preferences. The display switches and the date format write to the store returned by
 * AppUtils.settings, while the PIN and pattern dialogs write to the "app_lock" preferences. Each
 * test starts from a freshly created activity made in setUp. Dialogs are opened by clicking a row
 * and idling the main looper so the latest dialog can be fetched. Lock input is fed straight to
 * the dialog's keypad buttons or to the pattern view's first listener.
 */
package com.ralvetec.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.andrognito.patternlockview.PatternLockView;
import com.ralvetec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import base.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppSettingActTest {
    private AppSetting_Act activity;
    /**
     * The lock preferences file, read back directly to see what the PIN and pattern dialogs
     * stored; mode 0 is private.
     */
    private SharedPreferences lock;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the views exist before any click.
        activity = Robolectric.buildActivity(AppSetting_Act.class).setup().get();
        lock = activity.getSharedPreferences("app_lock", 0);
    }

    /**
     * Clicks the keypad button for each character in order; digits must hold only '0' to '9',
     * since c - '0' indexes the ids array, so "1234" clicks pin_1, pin_2, pin_3, pin_4.
     */
    private static void press(Dialog dialog, String digits) {
        int[] ids = {R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9};
        for (char c : digits.toCharArray()) dialog.findViewById(ids[c - '0']).performClick();
    }

    /**
     * Clicks a settings row, then drains posted main-thread work so its dialog is shown, and
     * returns the most recently shown dialog; this assumes the click opens one.
     */
    private Dialog open(int row) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void switches_storeTheirKeys() {
        // ids and keys are parallel arrays: the switch at index i must write the key at index i.
        int[] ids = {R.id.switch_show_preview, R.id.switch_autoplay, R.id.switch_tap_change, R.id.switch_video_gesture,
                R.id.switch_media_size, R.id.switch_video_duration, R.id.switch_loop_video};
        String[] keys = {"Media_List_Show_Preview", "autoPlayVideo", "allow_taptoChange", "allow_videogesture",
                "show_mediasize", "show_videoduration", "loopVideo"};
        SharedPreferences prefs = AppUtils.settings(activity).prefs;
        for (int i = 0; i < ids.length; i++) {
            CompoundButton toggle = activity.findViewById(ids[i]);
            toggle.toggle();
            // The default passed to getBoolean is the opposite of the new state, so the check also
            // fails if the key was never written, not only if it holds the wrong value.
            assertEquals(keys[i], toggle.isChecked(), prefs.getBoolean(keys[i], !toggle.isChecked()));
        }
    }

    @Test
    public void dateFormat_storesChoice() {
        Dialog dialog = open(R.id.row_date_format);
        ((RadioButton) dialog.findViewById(R.id.date_four)).setChecked(true);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm click may post work, so idling lets the write land before the preference is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dd-MM-yyyy", AppUtils.settings(activity).prefs.getString("dateFormat", ""));
    }

    // A PIN set twice alike is asked by the lock screen (ActivityLockVerifyTest).
    @Test
    public void pin_differentSecondEntryIsRefused() {
        Dialog dialog = open(R.id.row_set_pin);
        press(dialog, "1234");
        dialog.findViewById(R.id.pin_ok).performClick();
        press(dialog, "5678");
        dialog.findViewById(R.id.pin_ok).performClick();
        // Mismatched entries must leave the lock off and no PIN stored, while the dialog stays
        // open for another try.
        assertFalse(lock.getBoolean("lockEnabled", false));
        assertEquals("", lock.getString("pinLockString", ""));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void pattern_setThenRemoved() {
        Dialog dialog = open(R.id.row_set_pattern);
        PatternLockView view = dialog.findViewById(R.id.pattern_lock_view);
        // The same pattern is drawn twice through the view's first listener; cells 0, 4, 8, 5 are
        // expected to be stored as the string of their indices, "0485", with lock type 0.
        view.listeners.get(0).onComplete(Arrays.asList(0, 4, 8, 5));
        view.listeners.get(0).onComplete(Arrays.asList(0, 4, 8, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0485", lock.getString("patterString", ""));
        assertEquals(0, lock.getInt("appLockType", -1));
        assertTrue(lock.getBoolean("lockEnabled", false));
        // Removing asks for the pattern first; a wrong one keeps the lock.
        dialog = open(R.id.row_remove_lock);
        view = dialog.findViewById(R.id.pattern_lock_view);
        view.listeners.get(0).onComplete(Arrays.asList(1, 2));
        // Advancing the looper clock by a second runs any delayed work posted after the wrong
        // attempt before checking that the lock is still on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(lock.getBoolean("lockEnabled", false));
        view.listeners.get(0).onComplete(Arrays.asList(0, 4, 8, 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lock.getBoolean("lockEnabled", false));
        // The default of 0 means this passes only if -1 was actually written, not if the key was
        // simply removed.
        assertEquals(-1, lock.getInt("appLockType", 0));
    }

    @Test
    public void rateAndPrivacy_openLinks() {
        // getNextStartedActivity consumes the intent, so the privacy check below sees only the
        // intent its own click started.
        activity.findViewById(R.id.row_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        activity.findViewById(R.id.row_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_link), privacy.getDataString());
    }
}
