// Stand-in for Firebase's CustomThreadFactory settings (package-private in Firebase): priority and
// policy.
package firebase;

import android.os.StrictMode;

public final class CustomThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
