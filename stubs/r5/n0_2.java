// Stand-in for ExoPlayer's ProgressiveMediaPeriod (obfuscated r5.n0_2): the seek-map state.
package r5;

public final class n0_2 {
    /** ProgressiveMediaPeriod.Listener: source info refreshed. */
    public interface Listener {
        void w(long durationUs, boolean isSeekable, boolean isLive);
    }

    public u4.w_2 P;
    public Object I;
    public long Q;
    public boolean R;
    public boolean W;
    public int S;
    public boolean M;
    public Listener x;

    /** maybeFinishPrepare(): nothing waits on the preparation here. */
    public void t() {
    }
}
