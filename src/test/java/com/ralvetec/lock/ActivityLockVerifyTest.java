/*
 * Robolectric tests cover the unlock screen for no lock, PIN, pattern and fingerprint. Each test
 * first writes the lock settings, either directly into the "app_lock" preferences or, for the PIN,
 * through the settings screen's dialog. It then starts the screen, advances the main looper by 200
 * ms and checks the outcome. Success means albumsOpened holds: the next started activity is
 * Album_Act and the lock screen is finishing. A wrong entry must show the status text and leave
 * the screen open. Input is simulated by tapping key labels, by touch events drawn across a 3×3
 * grid, and by a shadow fingerprint sensor.
 */
package com.ralvetec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.andrognito.patternlockview.PatternLockView;
import com.ralvetec.Activity.Album_Act;
import com.ralvetec.Activity.AppSetting_Act;
import com.ralvetec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityLockVerifyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * lockEnabled is true for any type of 0 or more, so -1 turns the lock off. The tests use 0 for
     * a pattern and 2 for fingerprint.
     */
    private void setLock(int type, String pattern) {
        context.getSharedPreferences("app_lock", 0).edit().putBoolean("lockEnabled", type >= 0)
                .putInt("appLockType", type).putString("patterString", pattern).commit();
    }

    private ActivityLockVerify start() {
        ActivityLockVerify activity = Robolectric.buildActivity(ActivityLockVerify.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity can be
     * checked only once.
     */
    private static boolean albumsOpened(ActivityLockVerify activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(Album_Act.class.getName()) && activity.isFinishing();
    }

    /**
     * Clicks every TextView in the tree whose text equals label exactly; if several match, all of
     * them are clicked.
     */
    private static void tap(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tap(((ViewGroup) view).getChildAt(i), label);
        }
    }

    /** Draws through the dots' centres with touch events. */
    private static void draw(PatternLockView view, int... dots) {
        // Laid out at 300×300, the dots' centres sit at 50, 150 and 250. Dot d is in column d % 3
        // and row d / 3, so dot 5 lies at x 250, y 150.
        view.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, dots[i] % 3 * 100 + 50, dots[i] / 3 * 100 + 50, 0));
        }
        int last = dots[dots.length - 1];
        // Lifting the finger over the last dot ends the pattern so it gets checked.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, last % 3 * 100 + 50, last / 3 * 100 + 50, 0));
    }

    @Test
    public void noLock_passesOnToAlbums() {
        setLock(-1, "0");
        assertTrue(albumsOpened(start()));
    }

    // Sets the PIN as a user does: the settings screen's PIN dialog, entered twice.
    private static void setPinInSettings(String pin) {
        // The row click opens the PIN dialog, and idling shows it before the test reads it as the
        // latest dialog.
        AppSetting_Act settings = Robolectric.buildActivity(AppSetting_Act.class).setup().get();
        settings.findViewById(R.id.row_set_pin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The digit indexes this array, so '3' - '0' = 3 selects pin_3.
        int[] ids = {R.id.pin_0, R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4, R.id.pin_5, R.id.pin_6, R.id.pin_7, R.id.pin_8, R.id.pin_9};
        for (char c : pin.toCharArray()) dialog.findViewById(ids[c - '0']).performClick();
        dialog.findViewById(R.id.pin_ok).performClick();
        // The second entry has no pin_ok click; the PIN test shows the PIN is stored after it.
        for (char c : pin.toCharArray()) dialog.findViewById(ids[c - '0']).performClick();
    }

    @Test
    public void pin_setInSettingsOpensAlbums_wrongShowsStatusAndStays() {
        setPinInSettings("1234");
        ActivityLockVerify activity = start();
        assertEquals(View.VISIBLE, activity.binding.layoutPin.getVisibility());
        // Four wrong digits must show the status text, start no activity and keep the screen open.
        for (String d : new String[]{"9", "9", "9", "9"}) tap(activity.binding.pinLockView, d);
        assertEquals(View.VISIBLE, activity.binding.txtVerifyStatus.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        for (String d : new String[]{"1", "2", "3", "4"}) tap(activity.binding.pinLockView, d);
        assertTrue(albumsOpened(activity));
    }

    @Test
    public void pattern_rightOpensAlbums_wrongShowsStatusAndStays() {
        // Pattern "0125" is the top row followed by the middle-right dot; the wrong draw differs
        // only in its last dot, 4.
        setLock(0, "0125");
        ActivityLockVerify activity = start();
        assertEquals(View.VISIBLE, activity.binding.layoutPattern.getVisibility());
        draw(activity.binding.patternLockView, 0, 1, 2, 4);
        assertEquals(View.VISIBLE, activity.binding.txtVerifyStatus.getVisibility());
        assertFalse(activity.isFinishing());
        draw(activity.binding.patternLockView, 0, 1, 2, 5);
        assertTrue(albumsOpened(activity));
    }

    @Test
    public void fingerprint_enrolledFingerOpensAlbums() {
        // The shadow controls whether a sensor exists, how many fingers are enrolled and how
        // authentication ends.
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        setLock(2, "0");
        ActivityLockVerify activity = start();
        // With a finger enrolled, the button that opens settings stays hidden.
        assertEquals(View.GONE, activity.binding.buttonOpenSetting.getVisibility());
        sensor.authenticationFails();
        assertEquals(View.VISIBLE, activity.binding.txtVerifyStatus.getVisibility());
        assertFalse(activity.isFinishing());
        sensor.authenticationSucceeds();
        assertTrue(albumsOpened(activity));
    }

    @Test
    public void fingerprint_noneEnrolledOffersSettings() {
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(0);
        setLock(2, "0");
        ActivityLockVerify activity = start();
        // With no finger enrolled, the button is shown, and tapping it starts the system security
        // settings.
        assertEquals(View.VISIBLE, activity.binding.buttonOpenSetting.getVisibility());
        activity.binding.buttonOpenSetting.performClick();
        assertEquals(android.provider.Settings.ACTION_SECURITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
