// Stand-in for datatransport's Clock (obfuscated m4.a_2).
package m4;

public interface a_2 {
}
