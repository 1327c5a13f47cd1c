// Stand-in for datatransport's Priority (obfuscated b4.c_2).
package b4;

public enum c_2 {
    HIGHEST
}
