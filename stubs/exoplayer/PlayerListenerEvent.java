// Stand-in for an ExoPlayerImpl event lambda; kind 17 reports a video size.
package exoplayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Kinds other than 17 do nothing, unlike ExoPlayer's lambdas.
 */
public final class PlayerListenerEvent implements ListenerSet.Event<Player.Listener> {
    public final int kind;
    public final Object value;

    public PlayerListenerEvent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void invoke(Player.Listener listener) {
        if (kind == 17) listener.onVideoSizeChanged((VideoSize) value);
    }
}
