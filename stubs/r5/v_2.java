// Stand-in for ExoPlayer's MediaPeriodId (obfuscated r5.v_2): period uid and ad group.
package r5;

public final class v_2 {
    public final Object a;
    public final int adGroupIndex;

    public v_2(Object periodUid, int adGroupIndex) {
        this.a = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    /** isAd(). */
    public boolean a() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof v_2 && ((v_2) o).a.equals(a) && ((v_2) o).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + adGroupIndex;
    }
}
