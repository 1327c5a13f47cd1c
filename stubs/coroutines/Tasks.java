// Stands in for an unidentified library's task handle factory: a handle that runs the task once
// and can be awaited.
package coroutines;

import java.util.concurrent.FutureTask;

public final class Tasks {
    private Tasks() {
    }

    public static FutureTask<Object> handleOf(Task task) {
        return new FutureTask<>(task);
    }
}
