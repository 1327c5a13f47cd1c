// Stand-in for ExoPlayer's Timeline (obfuscated o4.m2_2): a list of periods keyed by uid.
package o4;

import java.util.ArrayList;

public class m2_2 {
    public final ArrayList<k2_2> periods = new ArrayList<>();

    /** isEmpty(). */
    public boolean q() {
        return periods.isEmpty();
    }

    /** getPeriodByUid(): copies the period with that uid into the given holder. */
    public k2_2 h(Object uid, k2_2 period) {
        for (k2_2 p : periods) {
            if (p.uid.equals(uid)) {
                period.uid = p.uid;
                period.v = p.v;
                return period;
            }
        }
        throw new IllegalArgumentException("no period " + uid);
    }
}
