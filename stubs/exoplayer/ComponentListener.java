// Stand-in for ExoPlayerImpl.ComponentListener: relays renderer events to the player.
package exoplayer;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class ComponentListener implements VideoRendererEventListener {
    /** The ExoPlayerImpl it belongs to (the inner class's outer instance). */
    public ExoPlayerImpl player;
}
