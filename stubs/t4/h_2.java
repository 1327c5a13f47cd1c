// Stand-in for DefaultDrmSessionManager (obfuscated t4.h_2). The host has no DRM, so no session
// is ever acquired.
package t4;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class h_2 {
    public int p;
    public Looper t;
    public final Set n = new HashSet();

    /** acquireSession(): no DRM scheme is available on this host, so there is no session. */
    public Object g(Looper looper, Object eventDispatcher, o4.m0_2 format, boolean shouldReleasePreacquired) {
        return null;
    }
}
