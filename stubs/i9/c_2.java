// Stand-in for Firebase components' Provider (obfuscated i9.c_2).
package i9;

public interface c_2 {
    Object get();
}
