// Stand-in for Firebase components' OptionalProvider (package-private in Firebase).
package firebase;

public final class OptionalProvider {
    /** Marks "no provider yet". */
    public static final Object EMPTY_PROVIDER = new Object();
    public DeferredHandler handler;
    public Object delegate = EMPTY_PROVIDER;
}
