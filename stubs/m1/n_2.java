// Stand-in for Room's InvalidationTracker.Observer (obfuscated m1.n_2).
package m1;

public abstract class n_2 {
}
