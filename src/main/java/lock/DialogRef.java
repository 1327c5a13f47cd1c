/*
 * Turns a finished pattern into the next step of a lock flow. The cells are first flattened to a
 * string with PatternLockView.patternToString, so both stored and first-round patterns are
 * compared as plain strings. The lock-screen branch either runs the activity's hideRunnable or
 * resets the view and reports the error. The set-up branch keeps the first pattern in the dialog
 * between two onComplete calls.
 */
package lock;

import android.view.View;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.PatternLockViewListener;
import com.ralvetec.R;
import com.ralvetec.lock.ActivityLockVerify;

import java.util.List;

import app.pinlock.PatternRunnable;
import app.pinlock.SetLockDialog;
import patternui.PatternLayoutBinding;

/**
 * Pattern listener by kind. 0: the lock screen (target ActivityLockVerify) checks the pattern
 * against the stored one. 1: the set/confirm dialog (target SetLockDialog) takes a first pattern,
 * then a repeat that must match it.
 */
public final class DialogRef implements PatternLockViewListener {
    /**
     * Only 0 selects the lock-screen branch; any other value falls through to the set/confirm
     * branch, so target must be an ActivityLockVerify for 0 and a SetLockDialog otherwise, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DialogRef(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(List<Integer> pattern) {
        String drawn = PatternLockView.patternToString(pattern);
        if (kind == 0) {
            ActivityLockVerify activity = (ActivityLockVerify) target;
            // equals on the drawn string means a null savedPattern counts as a wrong pattern, not
            // a crash.
            if (drawn.equals(activity.savedPattern)) {
                activity.hideRunnable.run();
            } else {
                activity.binding.patternLockView.clearPattern();
                ActivityLockVerify.showStatus(activity, activity.getString(R.string.wrong_pattern));
                ActivityLockVerify.vibrate(activity);
            }
            return;
        }
        SetLockDialog dialog = (SetLockDialog) target;
        PatternLayoutBinding binding = (PatternLayoutBinding) dialog.binding;
        View view = binding.lockView;
        // firstInput must start as an empty string, not null; an empty value marks the first of
        // the two rounds.
        if (dialog.firstInput.isEmpty()) {
            dialog.firstInput = drawn;
            binding.title.setText(R.string.repeat_pattern);
            binding.lockView.clearPattern();
        } else if (dialog.firstInput.equals(drawn)) {
            // Posting defers PatternRunnable mode 0 until after this listener callback returns.
            view.post(new PatternRunnable(this, 0));
        } else {
            binding.title.setText(R.string.wrong_pattern);
            // The wrong_pattern title stays visible for 500 ms before PatternRunnable mode 1 runs.
            view.postDelayed(new PatternRunnable(this, 1), 500);
        }
    }

    /**
     * Only completed patterns matter, so the other three callbacks do nothing.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<Integer> pattern) {
    }

    @Override
    public void onCleared() {
    }
}
