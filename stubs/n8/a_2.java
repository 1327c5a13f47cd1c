// Stand-in for Firebase's CustomThreadFactory settings (obfuscated n8.a_2): priority and policy.
package n8;

import android.os.StrictMode;

public final class a_2 {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
