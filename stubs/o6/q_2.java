// Stand-in for an ExoPlayer loader callback (obfuscated o6.q_2).
package o6;

public interface q_2 {
    void a(Object result);
}
