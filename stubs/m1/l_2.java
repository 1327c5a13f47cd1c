// Stand-in for Room's InvalidationTracker observer registry (obfuscated m1.l_2): observers mapped to
// their wrappers, iterated under the registry's lock.
package m1;

import java.util.LinkedHashMap;

public final class l_2 {
    public final LinkedHashMap<n_2, k_2> observers = new LinkedHashMap<>();
    /** The observer map's view: iterating it walks a snapshot of the (observer, wrapper) entries. */
    public final Iterable j = () -> new m.e_2(new LinkedHashMap<>(observers).entrySet().iterator());
}
