// Stand-in for datatransport's Uploader; datatransport is not among the build's libraries. There is
// no transport backend on this host, so a send request is logged.
package datatransport;

import android.util.Log;

public class Uploader {
    public void logAndUpdateState(TransportContext transportContext, int attemptNumber) {
        Log.d("TRuntime.Uploader", "no backend for " + transportContext.backendName + " (attempt " + attemptNumber + ")");
    }
}
