// Stand-in for ExoPlayerImplInternal; only its type is used.
package exoplayer;

public final class ExoPlayerImplInternal {
}
