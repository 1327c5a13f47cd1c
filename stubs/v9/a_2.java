// Stand-in for javax.inject-style Provider (obfuscated v9.a_2) used by datatransport's factories.
package v9;

public interface a_2 {
    Object get();
}
