// Stand-in for Firebase components' Provider; Firebase is not among the build's libraries.
package firebase;

public interface Provider {
    Object get();
}
