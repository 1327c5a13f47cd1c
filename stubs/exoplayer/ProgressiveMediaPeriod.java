// Stand-in for ExoPlayer's ProgressiveMediaPeriod: the seek-map state.
package exoplayer;

import com.google.android.exoplayer2.extractor.SeekMap;

public final class ProgressiveMediaPeriod {
    /** ProgressiveMediaPeriod.Listener: source info refreshed. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
    }

    public SeekMap seekMap;
    public Object icyHeaders;
    public long durationUs;
    public boolean isLive;
    public boolean isLengthKnown;
    public int dataType;
    public boolean prepared;
    public Listener listener;

    /** maybeFinishPrepare(): nothing waits on the preparation here. */
    public void maybeFinishPrepare() {
    }
}
