// Stand-in for datatransport's TransportRuntime (datatransport is not among the build's libraries):
// its uploader; one instance once initialized.
package datatransport;

public final class TransportRuntime {
    public static volatile TransportRuntime instance;
    public final Uploader uploader;

    public TransportRuntime(Clock eventClock, Clock uptimeClock, Scheduler scheduler, Uploader uploader, WorkInitializer workInitializer) {
        // Only the uploader is kept; the real runtime also schedules pending work.
        this.uploader = uploader;
    }

    public static TransportRuntime getInstance() {
        TransportRuntime runtime = instance;
        if (runtime == null) throw new IllegalStateException("Not initialized!");
        return runtime;
    }
}
