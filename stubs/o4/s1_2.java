// Stand-in for ExoPlayer's PlaybackInfo (obfuscated o4.s1_2): timeline, period id, positions.
package o4;

public final class s1_2 {
    public m2_2 a;
    public r5.v_2 b;
    public long d;
    public long r;
}
