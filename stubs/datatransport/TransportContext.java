// Stand-in for datatransport's TransportContext (datatransport is not among the build's libraries):
// its backend name.
package datatransport;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName, Priority priority) {
        // The priority is dropped here, whereas the real context keeps it.
        this.backendName = backendName;
    }

    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
