// Stand-in for datatransport's Priority; datatransport is not among the build's libraries.
package datatransport;

public enum Priority {
    /**
     * Only HIGHEST exists here; datatransport also has DEFAULT and VERY_LOW.
     */
    HIGHEST
}
