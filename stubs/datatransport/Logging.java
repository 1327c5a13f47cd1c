// Stand-in for datatransport's Logging tag helper; datatransport is not among the build's
// libraries. R8 had merged it with ExoPlayer's Assertions.checkState, whose caller now takes the
// real one.
package datatransport;

public final class Logging {
    private Logging() {
    }

    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }
}
