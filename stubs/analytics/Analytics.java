// Stand-in for the analytics service (a host service that is not rebuilt here): it logs the
// event names the app reports and sends nothing.
package analytics;

import android.util.Log;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name) {
        Log.d("Analytics", name);
    }
}
