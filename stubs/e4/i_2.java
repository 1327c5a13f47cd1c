// Stand-in for datatransport's TransportContext (obfuscated e4.i_2): backend name and priority.
package e4;

public final class i_2 {
    public final String backendName;
    public final b4.c_2 priority;

    public i_2(String backendName, b4.c_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** withPriority(). */
    public i_2 c(b4.c_2 priority) {
        return new i_2(backendName, priority);
    }
}
