// Stand-in for ExoPlayerImpl.ComponentListener (obfuscated o4.z_2): relays renderer events to the player.
package o4;

public final class z_2 implements q6.v_2 {
    public c0_2 n;
}
