// Stand-in for ExoPlayer's Timeline.Period (obfuscated o4.k2_2): uid and position in window (us).
package o4;

public final class k2_2 {
    public Object uid;
    public long v;
}
