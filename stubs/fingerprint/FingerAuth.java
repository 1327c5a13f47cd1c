// Stand-in for the fingerprint library's (Reprint) singleton: holds the registered sensor module.
// The singleton is CallbackRegistry.instance (read here as FingerAuth.instance).
package fingerprint;

import registry.CallbackRegistry;

public final class FingerAuth extends CallbackRegistry {
    /** Set by Authenticator.initialize; null until then. */
    public FingerSensor sensor;
}
