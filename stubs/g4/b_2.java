// Stand-in for datatransport's dagger Factory (obfuscated g4.b_2).
package g4;

public interface b_2 extends v9.a_2 {
}
