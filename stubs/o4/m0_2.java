// Stand-in for ExoPlayer's Format (obfuscated o4.m0_2); nothing reads its values here.
package o4;

public final class m0_2 {
    public m0_2(String sampleMimeType) {
    }
}
