// Stand-in for datatransport's WorkInitializer; datatransport is not among the build's libraries.
package datatransport;

public interface WorkInitializer {
}
