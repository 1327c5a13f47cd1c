// Stand-in for datatransport's TransportRuntime (obfuscated e4.s_2): its uploader; one instance once
// initialized.
package e4;

public final class s_2 {
    public static volatile s_2 instance;
    public final j4.k_2 d;

    public s_2(m4.a_2 eventClock, m4.a_2 uptimeClock, i4.e_2 scheduler, j4.k_2 uploader, j4.l_2 workInitializer) {
        this.d = uploader;
    }

    /** getInstance(). */
    public static s_2 a() {
        s_2 runtime = instance;
        if (runtime == null) throw new IllegalStateException("Not initialized!");
        return runtime;
    }
}
