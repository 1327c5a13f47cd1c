/*
 * Applies the stored Android thread priority inside run(), because setThreadPriority affects the
 * calling thread, then runs the given Runnable.
 */
package app.media;

public final class PriorityThread extends Thread {
    public final int priority;


    public PriorityThread(Runnable r, String name, int priority) {
        super(r, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
