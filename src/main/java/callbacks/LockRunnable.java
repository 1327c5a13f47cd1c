package callbacks;

import android.content.Intent;
import android.view.View;

import com.ralvetec.Activity.Album_Act;
import com.ralvetec.lock.ActivityLockVerify;

/** Kind 0 passes on to the album screen and closes the lock screen; kind 1 is the fingerprint timeout. */
public final class LockRunnable implements Runnable {
    public final ActivityLockVerify activity;
    public final int kind;

    public LockRunnable(ActivityLockVerify activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 acts as the timeout.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, Album_Act.class));
            // Finishing takes the lock screen off the back stack, so Back from the albums does not
            // return to it.
            activity.finish();
        } else {
            // A refused finger's message stays up to the timeout, then the prompt shows alone.
            activity.binding.txtVerifyStatus.setVisibility(View.GONE);
        }
    }
}
