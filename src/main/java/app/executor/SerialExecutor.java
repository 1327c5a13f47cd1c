/*
 * Runs tasks one after another on a delegate executor. execute() wraps each command in a
 * TaskRunnable and queues it. scheduleNext() polls the head of the queue, records it in active and
 * hands it to the delegate. The wrapper calls scheduleNext() again when its command returns or
 * throws, so at most one queued task is with the delegate at a time. Within this class, queue and
 * active are only read and written while holding lock.
 */
package app.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlinlib.Intrinsics;

/** Hands queued tasks to the delegate executor one at a time. */
public final class SerialExecutor implements Executor {
    /**
     * Fixed at 0 by the constructor, and picks the branch that execute() and scheduleNext() take.
     */
    public final int mode;
    /**
     * Holds the wrapper now with the delegate, or null once the queue has drained. execute()
     * starts a new chain only when this is null.
     */
    public Runnable active;
    public final Executor delegate;
    public final ArrayDeque queue;
    public final Object lock;

    public SerialExecutor(Executor executor) {
        this.mode = 0;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.delegate = executor;
    }

    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.queue.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                return;
            default:
                Object obj = this.lock;
                synchronized (obj) {
                    Runnable runnable2 = (Runnable) this.queue.poll();
                    this.active = runnable2;
                    if (runnable2 != null) {
                        this.delegate.execute(runnable2);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    this.queue.add(new TaskRunnable(this, runnable, 0));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(runnable, "command");
                Object obj = this.lock;
                synchronized (obj) {
                    this.queue.offer(new TaskRunnable(this, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }
}
