// Stand-in for a Room invalidation constant holder (obfuscated m1.o_2).
package m1;

public final class o_2 {
    public static int d;
}
