// Stand-in for ProfileInstaller's delayed profile write (the lambda that
// ProfileInstallerInitializer posts). The host has no ART profile to install, so the write is
// logged and skipped.
package androidx.profileinstaller;

import android.content.Context;
import android.util.Log;

public final class ProfileWriteTask implements Runnable {
    public final Context context;

    public ProfileWriteTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        Log.d("ProfileInstaller", "no ART profile to write for " + context.getPackageName());
    }
}
