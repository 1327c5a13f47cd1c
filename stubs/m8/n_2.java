// Stand-in for Firebase components' LazySet (obfuscated m8.n_2): providers until first use, then values.
package m8;

import java.util.Set;

public final class n_2 {
    public Set a;
    public volatile Set b;
}
