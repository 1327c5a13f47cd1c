// Stand-in for ExoPlayer's Format (obfuscated o4.m0_2): only the sample MIME type is kept.
package o4;

public final class m0_2 {
    public final String sampleMimeType;

    public m0_2(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
