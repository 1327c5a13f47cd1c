// Stand-in for the fingerprint library's (Reprint) singleton, in its role of holding the cancel
// handle of the authentication that is running. FingerAuth is the same singleton.
package registry;

import java.util.concurrent.atomic.AtomicReference;

import fingerprint.FingerAuth;

public class CallbackRegistry {
    public static final FingerAuth instance = new FingerAuth();
    /** Cancels the running authentication; taken out once with getAndSet(null). */
    public final AtomicReference<Object> pending = new AtomicReference<>();
}
