// Stand-in for DefaultHlsPlaylistTracker's MediaPlaylistBundle.
package exoplayer;

import android.net.Uri;

public final class MediaPlaylistBundle {
    public boolean loadPending;

    /** loadPlaylistImmediately(): no playlist is loaded on this host. */
    public void loadPlaylistImmediately(Uri playlistRequestUri) {
    }
}
