// Stand-in for Crashlytics' CrashlyticsReport stack Frame; Crashlytics is not among the build's
// libraries.
package crashlytics;

public final class Frame {
    /** Nothing reads a frame's values here, so none is kept. */
    public Frame(Long pc, String symbol, String file, Long offset, Integer importance) {
    }
}
