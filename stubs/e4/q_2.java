// Stand-in for datatransport's TransportImpl (obfuscated e4.q_2): holds its transport context.
package e4;

public final class q_2 {
    public final i_2 a;

    public q_2(i_2 context) {
        this.a = context;
    }
}
