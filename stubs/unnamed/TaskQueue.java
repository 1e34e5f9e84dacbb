package unnamed;

import java.util.HashSet;

/**
 * Compile-only shape of a library task queue under one shrunk name: a host's serial task executor
 * (execute) and a queue of pending tasks that is run one by one (pending, run). Nothing constructs
 * it; each body throws UnsupportedOperationException.
 */
public abstract class TaskQueue {
    public HashSet pending;

    public void execute(Runnable task) {
        throw new UnsupportedOperationException();
    }

    public void run(PendingTask task) {
        throw new UnsupportedOperationException();
    }
}
