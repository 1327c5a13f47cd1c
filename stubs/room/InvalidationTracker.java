// Stand-in for Room's InvalidationTracker as the invalidation callback sees it: its observer map
// (package-private in Room), observers mapped to their wrappers, iterated under the map's lock.
package room;

import androidx.room.InvalidationTracker.Observer;

import java.util.LinkedHashMap;

public final class InvalidationTracker {
    public final LinkedHashMap<Observer, ObserverWrapper> observers = new LinkedHashMap<>();
    /** The observer map's view: iterating it walks a snapshot of the (observer, wrapper) entries. */
    public final Iterable observerMap = () -> new AscendingIterator(new LinkedHashMap<>(observers).entrySet().iterator());
}
