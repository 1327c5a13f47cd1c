// Stand-in for DefaultHlsPlaylistTracker's MediaPlaylistBundle (obfuscated x5.b_2).
package exoplayer;

import android.net.Uri;

public final class MediaPlaylistBundle {
    public boolean loadPending;

    /** loadPlaylistImmediately(): no playlist is loaded on this host. */
    public void loadPlaylistImmediately(Uri playlistRequestUri) {
    }
}
