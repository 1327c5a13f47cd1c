// Stand-in for datatransport's TransportImpl (obfuscated e4.q_2): holds its transport context.
package e4;

public final class q_2 {
    public i_2 a;
}
