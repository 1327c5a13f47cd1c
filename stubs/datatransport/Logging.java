// Stand-in for datatransport's Logging tag helper; datatransport is not among the build's
// libraries.
package datatransport;

public final class Logging {
    private Logging() {
    }

    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }
}
