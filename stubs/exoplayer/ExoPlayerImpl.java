// Stand-in for ExoPlayerImpl's internal state: the fields the merged playback
// info, surface and event runnables read and write.
package exoplayer;

import android.view.Surface;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.List;

public final class ExoPlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyChangeReason;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List mediaSourceHolderSnapshots = new ArrayList();
    public final Timeline.Period period = new Timeline.Period();
    /** The analytics collector. */
    public Object analyticsCollector;
    public ListenerSet<Player.Listener> listeners;

    /** updatePlaybackInfo(): adopts the new playback info and tells the listeners. */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int mediaItemTransitionReason) {
        // Nothing is queued, so the flush reports no change, whereas ExoPlayer queues the change
        // events first.
        this.playbackInfo = info;
        this.listeners.flushEvents();
    }

    /** setVideoOutputInternal(): the host renders no video, so the surface is not kept. */
    public void setVideoOutputInternal(Surface surface) {
    }
}
