// Stand-in for Firebase's DelegatingScheduledFuture (package-private in Firebase).
package firebase;

public final class DelegatingScheduledFuture extends guava.ResolvableFuture {
    /** R8's class-initialisation trigger, read by the inlined completer; its value is unused. */
    public static int classInit;
}
