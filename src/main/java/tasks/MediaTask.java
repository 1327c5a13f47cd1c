package tasks;

/** A piece of work that {@code d_2.s} runs off the main thread. */
public interface MediaTask {
    void execute();
}
