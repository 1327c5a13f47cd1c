// Stands in for kotlinx.coroutines' Dispatchers.Default: a shared worker pool.
package coroutines;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class Dispatchers {
    /**
     * This is the common ForkJoin pool, whereas kotlinx runs its own scheduler.
     */
    public static final Executor Default = ForkJoinPool.commonPool();

    private Dispatchers() {
    }
}
