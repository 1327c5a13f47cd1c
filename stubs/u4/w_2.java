// Stand-in for ExoPlayer's SeekMap (obfuscated u4.w_2).
package u4;

public interface w_2 {
    /** getDurationUs(). */
    long j();

    /** isSeekable(). */
    boolean c();
}
