// Stands in for a direct Executor lambda (ads-adservices' Runnable::run passed to the platform
// MeasurementManager): runs each command on the calling thread.
package measurement;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public DirectExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
