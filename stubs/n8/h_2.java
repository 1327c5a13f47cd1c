// Stand-in for Firebase's DelegatingScheduledFuture (obfuscated n8.h_2).
package n8;

public final class h_2 extends q.h_2 {
    public static int z;
}
