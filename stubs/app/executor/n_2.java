// Stand-in for ProfileInstaller's delayed profile write (obfuscated app.executor.n_2). The host has
// no ART profile to install, so the write is logged and skipped.
package app.executor;

import android.content.Context;
import android.util.Log;

public final class n_2 implements Runnable {
    public final Context context;

    public n_2(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        Log.d("ProfileInstaller", "no ART profile to write for " + context.getPackageName());
    }
}
