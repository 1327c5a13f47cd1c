// Stand-in for Room's InvalidationTracker.ObserverWrapper (obfuscated m1.k_2).
package m1;

public final class k_2 {
}
