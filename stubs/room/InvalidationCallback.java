// Stand-in for the class that held the invalidation lambda TaskRunnable's kind 3 runs: Room's
// MultiInstanceInvalidationClient callback (an anonymous IMultiInstanceInvalidationCallback.Stub).
package room;

public final class InvalidationCallback {
    /** R8's class-initialisation trigger, read by the inlined lambda; its value is unused. */
    public static int classInit;
}
