package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralvetec.R;
import com.ralvetec.lock.ActivityLockVerify;
import com.ralvetec.lock.pinlockview.PinLockListener;

import auth.Authenticator;
import security.PinHasher;

/**
 * Lock screen callback: the PIN pad's listener and the fingerprint listener (a right entry passes
 * on to the albums, a wrong one shows the status and vibrates), and the result of the fingerprint
 * settings screen (the lock views are set up again).
 */
public final class LockCallback implements ActivityResultCallback<ActivityResult>, PinLockListener, Authenticator.Listener {
    public final ActivityLockVerify activity;

    public LockCallback(ActivityLockVerify activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code is not checked, so the views are set up again whether or not a finger
        // was enrolled.
        activity.setupLockViews();
    }

    @Override
    public void onComplete(String pin) {
        // The entry is hashed before comparing, so the stored "pinLockString" must be written with
        // the same PinHasher.
        if (PinHasher.hash(pin).equals(activity.appPreference.preferences.getString("pinLockString", ""))) {
            activity.hideRunnable.run();
        } else {
            // Clears the entered digits so the next try starts empty.
            activity.binding.pinLockView.resetPinLockView();
            wrongEntry(activity.getString(R.string.wrong_pin));
        }
    }

    @Override
    public void onSuccess() {
        activity.hideRunnable.run();
    }

    @Override
    public void onFailure(boolean fatal, CharSequence message) {
        // The system's message is shown when there is one. Fatal and non-fatal failures are
        // handled alike.
        wrongEntry(message != null ? message.toString() : activity.getString(R.string.finger_not_recognized));
    }

    private void wrongEntry(String status) {
        ActivityLockVerify.showStatus(activity, status);
        ActivityLockVerify.vibrate(activity);
    }
}
