// Stand-in for ExoPlayer's PlaybackInfo (obfuscated o4.s1_2): timeline, period id, positions.
package o4;

public final class s1_2 {
    public final m2_2 a;
    public final r5.v_2 b;
    public final long d;
    public long r;

    public s1_2(m2_2 timeline, r5.v_2 periodId, long requestedContentPositionUs, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = requestedContentPositionUs;
        this.r = positionUs;
    }
}
