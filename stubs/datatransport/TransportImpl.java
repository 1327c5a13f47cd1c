// Stand-in for datatransport's TransportImpl (datatransport is not among the build's libraries):
// holds its transport context.
package datatransport;

public final class TransportImpl {
    public TransportContext transportContext;
}
