// Stand-in for DefaultDrmSessionManager. The host has no DRM, so no session
// is ever acquired.
package exoplayer;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

import java.util.HashSet;
import java.util.Set;

public final class DefaultDrmSessionManager {
    public int prepareCallsCount;
    public Looper playbackLooper;
    public final Set preacquiredSessionReferences = new HashSet();

    /** acquireSession(): no DRM scheme is available on this host, so there is no session. */
    public Object acquireSession(Looper looper, Object eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return null;
    }
}
