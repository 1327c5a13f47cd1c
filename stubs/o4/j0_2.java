// Stand-in for ExoPlayerImplInternal (obfuscated o4.j0_2); only its type is used.
package o4;

public final class j0_2 {
}
