// Stand-in for Firebase's CustomThreadFactory settings (obfuscated n8.a_2): priority and policy.
package n8;

import android.os.StrictMode;

public final class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
