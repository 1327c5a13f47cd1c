// Stand-in for ExoPlayerImpl's internal state (obfuscated o4.c0_2): the fields the merged playback
// info, surface and event runnables read and write.
package o4;

import android.view.Surface;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.List;

public final class c0_2 {
    public int D;
    public int E;
    public boolean F;
    public int G;
    public s1_2 X;
    public int Y;
    public long Z;
    public final List o = new ArrayList();
    public final k2_2 n = new k2_2();
    /** The analytics collector. */
    public Object r;
    public ListenerSet<Player.Listener> l;

    /** updatePlaybackInfo(): adopts the new playback info and tells the listeners. */
    public void H(s1_2 info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int mediaItemTransitionReason) {
        this.X = info;
        this.l.flushEvents();
    }

    /** setVideoOutputInternal(): the host renders no video, so the surface is not kept. */
    public void D(Surface surface) {
    }
}
