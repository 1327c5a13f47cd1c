// Stand-in for ExoPlayer's SeekMap.Unseekable (obfuscated u4.r_2).
package u4;

public final class r_2 implements w_2 {
    public final long durationUs;

    public r_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long j() {
        return durationUs;
    }

    @Override
    public boolean c() {
        return false;
    }
}
