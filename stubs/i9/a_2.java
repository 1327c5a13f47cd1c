// Stand-in for Firebase components' Deferred.DeferredHandler (obfuscated i9.a_2).
package i9;

public interface a_2 {
    void e(c_2 provider);
}
