// Stand-in for datatransport's Scheduler; datatransport is not among the build's libraries.
package datatransport;

public interface Scheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
