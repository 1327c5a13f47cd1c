// Stand-in for Room's InvalidationTracker.Observer (obfuscated m1.n_2).
package m1;

import java.util.Set;

public abstract class n_2 {
    public abstract void onInvalidated(Set<String> tables);
}
