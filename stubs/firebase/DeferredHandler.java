// Stand-in for Firebase components' Deferred.DeferredHandler; Firebase is not among the build's
// libraries.
package firebase;

public interface DeferredHandler {
    void handle(Provider provider);
}
