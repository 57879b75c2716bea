/*
 * Forwards every task to the wrapped executor, adding no queueing or threading of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        this.executor.execute(task);
    }
}
