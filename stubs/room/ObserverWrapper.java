// Stand-in for Room's InvalidationTracker.ObserverWrapper (package-private in Room).
package room;

public final class ObserverWrapper {
}
