// Stand-in for the GMS/Firebase callable completer (obfuscated i4_2): holds the future to complete.
package com.google.android.gms.internal.measurement;

public final class i4_2 {
    public Object p;

    public i4_2(Object future) {
        this.p = future;
    }
}
