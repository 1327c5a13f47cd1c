// Stand-in for DefaultHlsPlaylistTracker's bundle (obfuscated x5.b_2).
package x5;

import android.net.Uri;

public final class b_2 {
    public boolean z;

    /** loadPlaylistImmediately(): no playlist is loaded on this host. */
    public void b(Uri uri) {
    }
}
