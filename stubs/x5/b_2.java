// Stand-in for DefaultHlsPlaylistTracker's bundle (obfuscated x5.b_2): loads a playlist Uri.
package x5;

import android.net.Uri;

public final class b_2 {
    public boolean z;
    public Uri loading;

    /** loadPlaylistImmediately(). */
    public void b(Uri uri) {
        this.loading = uri;
    }
}
