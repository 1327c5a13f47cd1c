// Stand-in for datatransport's Clock; datatransport is not among the build's libraries.
package datatransport;

public interface Clock {
}
