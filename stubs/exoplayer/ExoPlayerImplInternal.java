// Stand-in for ExoPlayerImplInternal (obfuscated o4.j0_2); only its type is used.
package exoplayer;

public final class ExoPlayerImplInternal {
}
