// Stand-in for Firebase components' OptionalProvider (obfuscated m8.o_2).
package m8;

public final class o_2 {
    /** Marks "no provider yet". */
    public static final Object d = new Object();
    public i9.a_2 a;
    public Object b = d;
}
