package com.ralvetec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native part of android-gif-drawable (host, not app code): no JVM can load the
 * library's Android .so, so its loading is skipped, and, with pl.droidsonroids.gif instrumented
 * (robolectric.properties), its native calls do nothing. A GIF page stays blank on this host.
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class NoGifNative {
    /**
     * Under Robolectric this body replaces LibraryLoader.loadLibrary, so returning at once means
     * the library's own loading never runs.
     */
    @Implementation
    protected static void loadLibrary() {
    }
}
