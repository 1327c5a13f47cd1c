/*
 * Builds and drives a lock dialog that either sets up a new PIN or pattern or checks one against a
 * saved value. The constructor's argument order selects pattern mode or PIN mode; the constructor
 * inflates the matching layout, checks each required view and attaches listeners. showDialog must
 * run next, since it creates the dialog that the finish paths dismiss. PIN keys feed appendDigit
 * and updateDisplay through PinKeyClickListener, while the pattern view reports to a DialogRef.
 * Outcomes go to callback.onLockResult, and any dismissal ends in callback.onLockSetupDone through
 * DialogDismissListener.
 */
package app.pinlock;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.ralvetec.R;

import app.gallery.media.LockSetupCallback;
import base.AppUtils;
import lock.DialogRef;
import lock.LockResultCallback;
import patternui.PatternLayoutBinding;
import pinui.PinLayoutBinding;
import security.PinHasher;
import text.TextUtil;

public final class SetLockDialog {
    public final Activity activity;
    public final LockResultCallback callback;
    /**
     * Null until showDialog assigns it; the finish paths here and in PinKeyClickListener and
     * PatternRunnable call dismiss on it, so they rely on showDialog having run.
     */
    public AlertDialog dialog;
    /**
     * The value each entry is compared with. It holds the saved value in verification; during PIN
     * setup it starts empty and then holds the first entry's PinHasher.hash result.
     */
    public String firstInput = "";
    /**
     * Raw digits typed so far, at most four, kept as typed until OK or updateDisplay passes them
     * through PinHasher.hash for comparison.
     */
    public String input = "";
    // 0 = pattern dialog, 1 = PIN dialog
    public final int mode;
    /**
     * True when checking an existing value; success then reports -1 with an empty value instead of
     * the new lock value.
     */
    public final boolean resultOnly;
    /**
     * Both constructors clear this when resultOnly is false, so elsewhere an empty savedPin marks
     * setup mode.
     */
    public String savedPin;
    /**
     * Holds a PatternLayoutBinding in mode 0 and a PinLayoutBinding in mode 1; every cast of it
     * must match mode.
     */
    public final Object binding;

    /**
     * Pattern-mode constructor; only its parameter order sets it apart from the PIN-mode one.
     */
    public SetLockDialog(String str, LockSetupCallback lockSetupCallback, boolean resultOnly, Activity activity) {
        this.mode = 0;
        this.savedPin = str;
        this.callback = lockSetupCallback;
        this.resultOnly = resultOnly;
        this.activity = activity;
        if (!resultOnly) {
            this.savedPin = "";
        }
        // Seeding firstInput with the saved value lets verification compare the very first entry,
        // while setup starts with it empty.
        this.firstInput = this.savedPin;
        View patternView = activity.getLayoutInflater().inflate(R.layout.dialog_set_pattern, null, false);
        // missingId is moved on before each lookup, so when one returns null the thrown message
        // names exactly that view.
        int missingId = R.id.pattern_lock_title;
        TextView patternLockTitle = (TextView) AppUtils.findView(patternView, R.id.pattern_lock_title);
        if (patternLockTitle != null) {
            missingId = R.id.pattern_lock_view;
            PatternLockView patternLockView = (PatternLockView) AppUtils.findView(patternView, R.id.pattern_lock_view);
            if (patternLockView != null) {
                this.binding = new PatternLayoutBinding((LinearLayout) patternView, patternLockTitle, patternLockView, 15);
                // The pattern view reports drawing events to a DialogRef of kind 1 that keeps this
                // dialog as its target, the same target PatternRunnable later reads.
                DialogRef listener = new DialogRef(1, this);
                patternLockView.addPatternLockListener(listener);
                return;
            }
        }
        // Reached only when a lookup returned null; construction stops with the resource name of
        // that view.
        String resourceName = patternView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * PIN-mode constructor; it sets up savedPin and firstInput the same way as the pattern one
     * before wiring the keypad.
     */
    public SetLockDialog(Activity activity, String str, LockSetupCallback lockSetupCallback, boolean resultOnly) {
        this.mode = 1;
        this.firstInput = "";
        this.input = "";
        this.activity = activity;
        this.savedPin = str;
        this.callback = lockSetupCallback;
        this.resultOnly = resultOnly;
        if (!resultOnly) {
            this.savedPin = "";
        }
        this.firstInput = this.savedPin;
        this.input = "";
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_set_pin, null, false);
        // Same missing-view scheme as the pattern constructor: missingId always names the lookup
        // about to happen, so if pin_c is absent the message names pin_c.
        int missingId = R.id.pin_0;
        TextView pinKey0 = (TextView) AppUtils.findView(view, R.id.pin_0);
        if (pinKey0 != null) {
            missingId = R.id.pin_1;
            TextView pinKey1 = (TextView) AppUtils.findView(view, R.id.pin_1);
            if (pinKey1 != null) {
                missingId = R.id.pin_2;
                TextView pinKey2 = (TextView) AppUtils.findView(view, R.id.pin_2);
                if (pinKey2 != null) {
                    missingId = R.id.pin_3;
                    TextView pinKey3 = (TextView) AppUtils.findView(view, R.id.pin_3);
                    if (pinKey3 != null) {
                        missingId = R.id.pin_4;
                        TextView pinKey4 = (TextView) AppUtils.findView(view, R.id.pin_4);
                        if (pinKey4 != null) {
                            missingId = R.id.pin_5;
                            TextView pinKey5 = (TextView) AppUtils.findView(view, R.id.pin_5);
                            if (pinKey5 != null) {
                                missingId = R.id.pin_6;
                                TextView pinKey6 = (TextView) AppUtils.findView(view, R.id.pin_6);
                                if (pinKey6 != null) {
                                    missingId = R.id.pin_7;
                                    TextView pinKey7 = (TextView) AppUtils.findView(view, R.id.pin_7);
                                    if (pinKey7 != null) {
                                        missingId = R.id.pin_8;
                                        TextView pinKey8 = (TextView) AppUtils.findView(view, R.id.pin_8);
                                        if (pinKey8 != null) {
                                            missingId = R.id.pin_9;
                                            TextView pinKey9 = (TextView) AppUtils.findView(view, R.id.pin_9);
                                            if (pinKey9 != null) {
                                                missingId = R.id.pin_c;
                                                TextView pinKeyClear = (TextView) AppUtils.findView(view, R.id.pin_c);
                                                if (pinKeyClear != null) {
                                                    missingId = R.id.pin_lock_current_pin;
                                                    TextView mLockCurrentPin = (TextView) AppUtils.findView(view, R.id.pin_lock_current_pin);
                                                    if (mLockCurrentPin != null) {
                                                        // The inflated root itself becomes the binding's
                                                        // root, so the layout's top view must be a
                                                        // LinearLayout or this cast fails.
                                                        LinearLayout linearLayout = (LinearLayout) view;
                                                        missingId = R.id.pin_lock_title;
                                                        TextView mLockTitle = (TextView) AppUtils.findView(view, R.id.pin_lock_title);
                                                        if (mLockTitle != null) {
                                                            missingId = R.id.pin_ok;
                                                            ImageView mPinOk = (ImageView) AppUtils.findView(view, R.id.pin_ok);
                                                            if (mPinOk != null) {
                                                                this.binding = new PinLayoutBinding(linearLayout, pinKey0, pinKey1, pinKey2, pinKey3, pinKey4, pinKey5, pinKey6, pinKey7, pinKey8, pinKey9, pinKeyClear, mLockCurrentPin, mLockTitle, mPinOk);
                                                                // Action numbers follow PinKeyClickListener: 0 for
                                                                // digit 0, 3 to 11 for digits 1 to 9, 1 for clear
                                                                // and 2 for OK.
                                                                pinKey0.setOnClickListener(new PinKeyClickListener(this, 0));
                                                                ((PinLayoutBinding) this.binding).pin1.setOnClickListener(new PinKeyClickListener(this, 3));
                                                                ((PinLayoutBinding) this.binding).pin2.setOnClickListener(new PinKeyClickListener(this, 4));
                                                                ((PinLayoutBinding) this.binding).pin3.setOnClickListener(new PinKeyClickListener(this, 5));
                                                                ((PinLayoutBinding) this.binding).pin4.setOnClickListener(new PinKeyClickListener(this, 6));
                                                                ((PinLayoutBinding) this.binding).pin5.setOnClickListener(new PinKeyClickListener(this, 7));
                                                                ((PinLayoutBinding) this.binding).pin6.setOnClickListener(new PinKeyClickListener(this, 8));
                                                                ((PinLayoutBinding) this.binding).pin7.setOnClickListener(new PinKeyClickListener(this, 9));
                                                                ((PinLayoutBinding) this.binding).pin8.setOnClickListener(new PinKeyClickListener(this, 10));
                                                                ((PinLayoutBinding) this.binding).pin9.setOnClickListener(new PinKeyClickListener(this, 11));
                                                                ((PinLayoutBinding) this.binding).pinClear.setOnClickListener(new PinKeyClickListener(this, 1));
                                                                ((PinLayoutBinding) this.binding).pinOk.setOnClickListener(new PinKeyClickListener(this, 2));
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Caps the entry at four digits. With input "123", pressing 4 gives "1234" and redraws the
     * display; a fifth press changes nothing but still gives haptic feedback.
     */
    public final void appendDigit(View view, String digit) {
        if (this.input.length() < 4) {
            this.input = TextUtil.concat(new StringBuilder(), this.input, digit);
            updateDisplay();
        }
        view.performHapticFeedback(1, 2);
    }

    /**
     * Creates and shows the dialog for the current mode and is expected once after construction.
     * The cancel button has no listener of its own and just closes the dialog, which still reaches
     * the dismiss listener.
     */
    public final void showDialog() {
        switch (this.mode) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.AlertDialogCustom);
                SpannableString title_pattern = new SpannableString(this.activity.getString(R.string.pattern));
                // The alignment span covers the whole title so the title is centred.
                title_pattern.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, title_pattern.length(), 0);
                builder.setTitle(title_pattern);
                builder.setNegativeButton(this.activity.getString(R.string.cancel), null);
                PatternLayoutBinding pattern = (PatternLayoutBinding) this.binding;
                LinearLayout contentView;
                // Both branches pick root, so the binding's type does not change the content view.
                switch (pattern.type) {
                    case 14:
                        contentView = pattern.root;
                        break;
                    default:
                        contentView = pattern.root;
                        break;
                }
                builder.setView(contentView);
                this.dialog = builder.create();
                this.dialog.show();
                // Kind 1 here and kind 2 below both make DialogDismissListener call
                // callback.onLockSetupDone, on cancel as well as on success.
                this.dialog.setOnDismissListener(new DialogDismissListener(1, this));
                return;
            default:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity, R.style.AlertDialogCustom);
                SpannableString title_pin = new SpannableString(this.activity.getString(R.string.pin));
                title_pin.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, title_pin.length(), 0);
                builder2.setTitle(title_pin);
                builder2.setNegativeButton(R.string.cancel, null).setView(((PinLayoutBinding) this.binding).root);
                this.dialog = builder2.create();
                this.dialog.show();
                this.dialog.setOnDismissListener(new DialogDismissListener(2, this));
                return;
        }
    }

    /**
     * Masks the entry with one asterisk per digit, so "123" shows "***", then checks whether the
     * dialog can finish early.
     */
    public final void updateDisplay() {
        TextView textView = ((PinLayoutBinding) this.binding).currentPin;
        int length = this.input.length();
        StringBuilder sb = new StringBuilder(length);
        // Counts length down to zero, adding one asterisk per pass. remaining is computed before
        // the test, so it drops below zero on the last pass but is not used then.
        while (true) {
            int remaining = length - 1;
            if (length > 0) {
                sb.append("*");
                length = remaining;
            } else {
                // An empty firstInput, as in the first setup stage, never matches. In the repeat
                // stage or in verification, the digit that makes the entry match finishes the
                // dialog without OK, with the same result codes as the OK key.
                textView.setText(sb.toString());
                // Finish as soon as the typed PIN matches the expected one
                if (!this.firstInput.isEmpty() && this.firstInput.equals(PinHasher.hash(this.input))) {
                    if (this.resultOnly) {
                        this.callback.onLockResult(-1, "");
                    } else {
                        this.callback.onLockResult(1, this.firstInput);
                    }
                    this.dialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
