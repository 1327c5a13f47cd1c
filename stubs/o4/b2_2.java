// Stand-in for ExoPlayer's PlaylistTimeline (obfuscated o4.b2_2): the timelines of its items.
package o4;

public final class b2_2 extends m2_2 {
    public m2_2[] y;
}
