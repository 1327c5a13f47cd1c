// Stand-in for ExoPlayerImplInternal.PlaybackInfoUpdate (obfuscated o4.g0_2).
package o4;

public final class g0_2 {
    public s1_2 b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;
    public int g;
}
