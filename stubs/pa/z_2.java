// Stand-in for small library helpers R8 merged into pa.z_2: checkState and the datatransport log tag.
package pa;

public final class z_2 {
    private z_2() {
    }

    public static void t(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static String O(String tag) {
        return "TRuntime." + tag;
    }
}
