// Stand-in for Crashlytics' CrashlyticsReport stack Frame (obfuscated u8.t0).
package u8;

public final class t0 {
    /** Nothing reads a frame's values here, so none is kept. */
    public t0(Long pc, String symbol, String file, Long offset, Integer importance) {
    }
}
