/*
 * Lock screen shown by this activity: onCreate inflates the layout, checks that every required
 * view exists, builds the binding, applies the stored theme and then calls setupLockViews.
 * setupLockViews reads the stored lock type and shows the fingerprint, pattern or PIN layout,
 * wiring in LockCallback, DialogRef and LockRunnable objects that each receive this activity. The
 * static helpers for toasts, status text and vibration take the activity as a parameter. Two
 * main-looper handlers split the delayed work: handler runs the fingerprint timeout and
 * mainHandler runs hideRunnable.
 */
package com.ralvetec.lock;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import auth.Authenticator;

import ui.BaseActivity;
import base.VibrationCompat;
import base.ViewClickListener;

import lock.DialogRef;
import callbacks.LockCallback;
import callbacks.LockRunnable;

import com.andrognito.patternlockview.PatternLockView;
import com.ralvetec.R;
import com.ralvetec.lock.pinlockview.IndicatorDots;
import com.ralvetec.lock.pinlockview.PinLockView;
import com.ralvetec.utility.AppPreference;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.ActivityLockVerifyBinding;

import fingerprint.FingerAuth;
import fingerprint.FingerSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;

import base.AppUtils;

public class ActivityLockVerify extends BaseActivity {
    public static final int MODE_UNSET = 0;
    public ActivityLockVerifyBinding binding;
    /**
     * Created in onCreate and posted on mainHandler 100 ms after setupLockViews finds the lock
     * disabled.
     */
    public LockRunnable hideRunnable;
    public Handler mainHandler;
    /**
     * Built in the constructor on the main looper, so the fingerprint delay posted in
     * setupLockViews runs on the UI thread.
     */
    public final Handler handler;
    /**
     * Delay in milliseconds, 3000 = 3 seconds, before LockRunnable(this, 1) runs once fingerprint
     * authentication has started.
     */
    public final long fingerprintTimeout = 3000;
    public final AppPreference appPreference;
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher;
    /**
     * Set as the PIN view's listener when the stored lock type is 1.
     */
    public final LockCallback pinListener;
    public final LockCallback lockCallback;
    /**
     * Starts empty and is filled only in the pattern branch of setupLockViews.
     */
    public String savedPattern;

    public ActivityLockVerify() {
        handler = new Handler(Looper.getMainLooper());
        appPreference = new AppPreference();
        ActivityResultContracts.StartActivityForResult launchContract = new ActivityResultContracts.StartActivityForResult();
        LockCallback resultCallback = new LockCallback(this);
        // Registered during construction, since the Activity Result API throws when registration
        // happens once the activity has reached STARTED.
        resultLauncher = registerForActivityResult(
                launchContract,
                resultCallback);
        pinListener = new LockCallback(this);
        lockCallback = new LockCallback(this);
        savedPattern = "";
    }

    /**
     * Shows a short toast with the given activity as context; callers pass the activity explicitly
     * because the method is static.
     */
    public static void showToast(ActivityLockVerify activityLockApp, String s) {
        Toast.makeText(activityLockApp, s ,Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the verify status text and makes it visible; nothing in this class hides it again.
     */
    public static void showStatus(ActivityLockVerify activityLockApp, String status) {
        activityLockApp.binding.txtVerifyStatus.setText(status);
        activityLockApp.binding.txtVerifyStatus.setVisibility(View.VISIBLE);
    }
    /**
     * Picks the vibrator through VibratorManager on API 31 and up and through VIBRATOR_SERVICE
     * below; on API 26 and up it plays the effect from VibrationCompat.createOneShot, otherwise it
     * vibrates for 200 ms with the older call.
     */
    public static void vibrate(ActivityLockVerify activityLockApp) {
        Vibrator vibrator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) activityLockApp.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
            vibrator = (Vibrator) activityLockApp.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect createOneShot = VibrationCompat.createOneShot();
            vibrator.vibrate(createOneShot);
        } else {
            vibrator.vibrate(200);
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both initialisations run before any view work, and so before setupLockViews reads lock
        // settings at the end of this method.
        AppPreference.init(this);
        Authenticator.initialize(this);
        // Inflated with no parent; the root is attached later through setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_lock_verify, null, false);
        // missingId always holds the ID about to be looked up, so when any lookup returns null the
        // nesting falls through to the throw with that ID. Example: if txt_status is absent,
        // missingId is R.id.txt_status when the exception is built.
        int missingId = R.id.button_open_setting;
        AppCompatButton buttonOpenSetting = (AppCompatButton) AppUtils.findView(root, R.id.button_open_setting);
        if (buttonOpenSetting != null) {
            missingId = R.id.img_logo;
            // Checked for presence only; this view is not kept in the binding, and neither are
            // layout_finger_status, textView, title_verify, txt_info_pattern and txt_set_pin.
            if ((ImageView) AppUtils.findView(root, R.id.img_logo) != null) {
                missingId = R.id.img_verify_user;
                ImageView imgVerifyUser = (ImageView) AppUtils.findView(root, R.id.img_verify_user);
                if (imgVerifyUser != null) {
                    missingId = R.id.indicator_dots;
                    IndicatorDots indicatorDots = (IndicatorDots) AppUtils.findView(root, R.id.indicator_dots);
                    if (indicatorDots != null) {
                        missingId = R.id.layout_finger;
                        LinearLayout layoutFinger = (LinearLayout) AppUtils.findView(root, R.id.layout_finger);
                        if (layoutFinger != null) {
                            missingId = R.id.layout_finger_status;
                            if ((LinearLayout) AppUtils.findView(root, R.id.layout_finger_status) != null) {
                                missingId = R.id.layout_pattern;
                                RelativeLayout layoutPattern = (RelativeLayout) AppUtils.findView(root, R.id.layout_pattern);
                                if (layoutPattern != null) {
                                    missingId = R.id.layout_pin;
                                    LinearLayoutCompat layoutPin = (LinearLayoutCompat) AppUtils.findView(root, R.id.layout_pin);
                                    if (layoutPin != null) {
                                        missingId = R.id.pattern_lock_view;
                                        PatternLockView patternLockView = (PatternLockView) AppUtils.findView(root, R.id.pattern_lock_view);
                                        if (patternLockView != null) {
                                            missingId = R.id.pin_lock_view;
                                            PinLockView pinLockView = (PinLockView) AppUtils.findView(root, R.id.pin_lock_view);
                                            if (pinLockView != null) {
                                                missingId = R.id.textView;
                                                if ((TextView) AppUtils.findView(root, R.id.textView) != null) {
                                                    missingId = R.id.title_verify;
                                                    if ((TextView) AppUtils.findView(root, R.id.title_verify) != null) {
                                                        missingId = R.id.txt_info_pattern;
                                                        if ((TextView) AppUtils.findView(root, R.id.txt_info_pattern) != null) {
                                                            missingId = R.id.txt_set_pin;
                                                            if ((TextView) AppUtils.findView(root, R.id.txt_set_pin) != null) {
                                                                missingId = R.id.txt_status;
                                                                TextView txtStatus = (TextView) AppUtils.findView(root, R.id.txt_status);
                                                                if (txtStatus != null) {
                                                                    missingId = R.id.txt_verify_status;
                                                                    TextView txtVerifyStatus = (TextView) AppUtils.findView(root, R.id.txt_verify_status);
                                                                    if (txtVerifyStatus != null) {
                                                                        // The layout's root must be a RelativeLayout, or
                                                                        // this cast throws ClassCastException.
                                                                        RelativeLayout rootLayout = (RelativeLayout) root;
                                                                        binding = new ActivityLockVerifyBinding(rootLayout, buttonOpenSetting,
                                                                                imgVerifyUser, indicatorDots, layoutFinger, layoutPattern,
                                                                                layoutPin, patternLockView, pinLockView, txtStatus,
                                                                                txtVerifyStatus);
                                                                        setContentView(rootLayout);
                                                                        mainHandler = new Handler(Looper.getMainLooper());
                                                                        hideRunnable = new LockRunnable(this,0);
                                                                        // MODE_NIGHT_UNSPECIFIED is the fallback when no
                                                                        // screen mode is stored.
                                                                        int i = AppUtils.settings(getApplicationContext()).prefs.getInt("screenMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
                                                                        // Applies the stored mode before the lock views are
                                                                        // set up.
                                                                        AppUtils.applyTheme(this,i);
                                                                        List<String> installers = new ArrayList<>( Arrays.asList("com.android.vending","com.google.android.feedback"));
                                                                        Context context = getApplicationContext();
                                                                        context.getPackageManager().getInstallerPackageName(context.getPackageName());
                                                                        // The queried installer is not used; the check always passes.
                                                                        String installerPackageName = "com.android.vending";
                                                                        if (installerPackageName != null && installers.contains(installerPackageName)) {
                                                                            setupLockViews();
                                                                        }
                                                                        else {
                                                                            Toast.makeText(getApplicationContext(), "App not installed from google PlayStore.", Toast.LENGTH_SHORT).show();
                                                                            finish();
                                                                        }

                                                                        // Attached in every lock mode; setupLockViews only
                                                                        // changes this button's visibility.
                                                                        binding.buttonOpenSetting.setOnClickListener(new ViewClickListener(3, this));
                                                                        // Returning here is the only way past the throw
                                                                        // below; reaching the throw means one lookup
                                                                        // returned null.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, for example
        // com.ralvetec:id/txt_status when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
    /**
     * Branches on the stored appLockType: 2 shows the fingerprint layout, 0 the pattern layout and
     * 1 the PIN layout. Any other value, including the default -1 when nothing is stored, leaves
     * the layouts as inflated and sets up no input.
     */
    public final void setupLockViews() {
        if (appPreference.isLockEnabled()) {
            if(appPreference.preferences.getInt("appLockType", -1) == 2) {
                binding.layoutFinger.setVisibility(View.VISIBLE);
                // The sensor can be null; a null sensor and missing hardware both show the
                // no-sensor message with the settings button hidden.
                FingerAuth fingerAuthInstance = FingerAuth.instance;
                FingerSensor sensor = fingerAuthInstance.sensor;
                if(sensor!= null &&sensor.isHardwarePresent()) {

                    // With fingerprints enrolled, authentication starts with a new LockCallback
                    // and LockRunnable(this, 1) is queued on handler for fingerprintTimeout ms;
                    // otherwise the settings button is shown.
                    if(sensor.hasFingerprintRegistered()) {

                        binding.buttonOpenSetting.setVisibility(View.GONE);
                        Authenticator.authenticate(new LockCallback(this));

                        handler.postDelayed(
                                new LockRunnable(this,1), fingerprintTimeout);
                        binding.txtStatus.setText(getString(R.string.place_finger));
                    } else {
                        binding.txtStatus.setText(getString(R.string.no_fingerprints_registered));
                        binding.buttonOpenSetting.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.txtStatus.setText(getString(R.string.no_finger_sensor));
                    binding.buttonOpenSetting.setVisibility(View.GONE);
                }
            }
            else if(appPreference.preferences.getInt("appLockType", -1) == 0) {
                binding.layoutFinger.setVisibility(View.GONE);
                binding.layoutPattern.setVisibility(View.VISIBLE);
                // Reads the key patterString exactly as written; a missing key yields "0".
                savedPattern = appPreference.preferences.getString("patterString", "0");

                ActivityLockVerifyBinding lockBinding = binding;

                // DialogRef(0, this) becomes the pattern listener and gets this activity, whose
                // savedPattern was set just above.
                lockBinding.patternLockView.addPatternLockListener(new DialogRef(0, this));

            }
            else if(appPreference.preferences.getInt("appLockType", -1) == 1) {
                binding.layoutPin.setVisibility(View.VISIBLE);

                ActivityLockVerifyBinding lockBinding = binding;
                // Links the shared indicator dots to the PIN view; setPinLength(4) then fixes the
                // PIN at four digits.
                lockBinding.pinLockView.indicatorDots = binding.indicatorDots;
                binding.pinLockView.setPinLockListener(pinListener);
                binding.pinLockView.setPinLength(4);

                PinLockView pinLockView = binding.pinLockView;
                pinLockView.setTextColor(ContextCompat.getColor(this, R.color.color_txt));

                binding.indicatorDots.setIndicatorType(2);

            }
        }
        else{
            // With the lock disabled, the fingerprint and pattern layouts are hidden and
            // hideRunnable runs on mainHandler after 100 ms.
            binding.layoutFinger.setVisibility(View.GONE);
            binding.layoutPattern.setVisibility(View.GONE);
            mainHandler.postDelayed(hideRunnable, 100);

        }
    }
}
