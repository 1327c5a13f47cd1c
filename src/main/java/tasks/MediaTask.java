package tasks;

/** A piece of work that {@code AppUtils.runInBackground} runs off the main thread. */
public interface MediaTask {
    /**
     * Called off the main thread, so post any view work back.
     */
    void execute();
}
