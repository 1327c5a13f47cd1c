// Stand-in for datatransport's WorkInitializer (obfuscated j4.l_2).
package j4;

public interface l_2 {
}
