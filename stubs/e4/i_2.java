// Stand-in for datatransport's TransportContext (obfuscated e4.i_2): its backend name.
package e4;

public final class i_2 {
    public final String backendName;

    public i_2(String backendName, b4.c_2 priority) {
        this.backendName = backendName;
    }

    /** withPriority(). */
    public i_2 c(b4.c_2 priority) {
        return new i_2(backendName, priority);
    }
}
