// Stand-in for ExoPlayer's PlaylistTimeline (obfuscated o4.b2_2): the timelines of its items.
package o4;

public final class b2_2 extends m2_2 {
    public final m2_2[] y;

    public b2_2(m2_2[] timelines) {
        this.y = timelines;
        for (m2_2 t : timelines) periods.addAll(t.periods);
    }
}
