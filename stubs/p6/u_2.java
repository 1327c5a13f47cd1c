// Stand-in for an ExoPlayer loader task (obfuscated p6.u_2): yields its loaded result.
package p6;

public final class u_2 {
    public Object result;

    public Object f() {
        return result;
    }
}
