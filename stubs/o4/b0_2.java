// Stand-in for ExoPlayerImpl's MediaSourceHolderSnapshot (obfuscated o4.b0_2): uid and timeline.
package o4;

public final class b0_2 {
    public final Object uid;
    public m2_2 b;

    public b0_2(Object uid, m2_2 timeline) {
        this.uid = uid;
        this.b = timeline;
    }
}
