// Stand-in for the dagger Factory that datatransport's generated factories implement; datatransport
// is not among the build's libraries.
package datatransport;

public interface Factory extends Provider {
}
