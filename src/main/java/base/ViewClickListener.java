package base;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ralvetec.lock.ActivityLockVerify;

/** Click handler by kind; kind 3 opens the system security settings to enrol a fingerprint. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind is not read here. The target must be an ActivityLockVerify whatever the kind.
     */
    @Override
    public void onClick(View view) {
        // On return the launcher's result callback sets the lock views up again.
        ((ActivityLockVerify) target).resultLauncher.launch(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}
