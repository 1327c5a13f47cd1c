// Stand-in for datatransport's Scheduler (obfuscated i4.e_2).
package i4;

public interface e_2 {
    void a(e4.i_2 context, int attempt);
}
