// Stand-in for ExoPlayerImpl's MediaSourceHolderSnapshot (obfuscated o4.b0_2): its timeline.
package o4;

public final class b0_2 {
    public m2_2 b;
}
