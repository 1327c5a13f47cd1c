// Stand-in for DefaultAudioSink's shared release executor state (obfuscated q4.p0_2).
package q4;

import java.util.concurrent.ExecutorService;

public final class p0_2 {
    public static final Object g0 = new Object();
    public static ExecutorService h0;
    public static int i0;
}
