// Stand-in for datatransport's Uploader (obfuscated j4.k_2). There is no transport backend on this
// host, so a send request is logged.
package j4;

import android.util.Log;

public class k_2 {
    /** logAndUpdateState(). */
    public void a(e4.i_2 context, int attempt) {
        Log.d("TRuntime.Uploader", "no backend for " + context.backendName + " (attempt " + attempt + ")");
    }
}
