// Stands in for a direct Executor lambda (obfuscated l.a_2): runs each command on the calling thread.
package l;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public a_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
