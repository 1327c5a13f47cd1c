// Stand-in for Room's InvalidationTracker.ObserverWrapper (obfuscated m1.k_2): holds the observer.
package m1;

public final class k_2 {
    public final n_2 observer;

    public k_2(n_2 observer) {
        this.observer = observer;
    }
}
