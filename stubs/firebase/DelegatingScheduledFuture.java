// Stand-in for Firebase's DelegatingScheduledFuture (package-private in Firebase).
package firebase;

public final class DelegatingScheduledFuture extends guava.ResolvableFuture {
}
