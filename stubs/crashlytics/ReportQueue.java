// Stand-in for Crashlytics' ReportQueue sender state (Crashlytics is not among the build's
// libraries): the transport it uses.
package crashlytics;

public final class ReportQueue {
    public datatransport.TransportImpl transport;
}
