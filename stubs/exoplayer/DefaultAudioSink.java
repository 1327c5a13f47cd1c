// Stand-in for DefaultAudioSink's shared release executor state (obfuscated q4.p0_2).
package exoplayer;

import java.util.concurrent.ExecutorService;

public final class DefaultAudioSink {
    public static final Object releaseExecutorLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;
}
