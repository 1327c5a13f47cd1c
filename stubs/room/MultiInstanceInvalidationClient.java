// Stand-in for Room's MultiInstanceInvalidationClient (package-private in Room): holds its
// invalidation tracker.
package room;

public final class MultiInstanceInvalidationClient {
    public Object invalidationTracker;

    public MultiInstanceInvalidationClient(Object invalidationTracker) {
        this.invalidationTracker = invalidationTracker;
    }
}
