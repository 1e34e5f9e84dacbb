package unnamed;

/**
 * Does no work itself. It wraps itself in a task and queues it on the host's task executor.
 */
public final class DeferredRunnable implements Runnable {
    public final TransitionSpec owner;
    public final long startMillis;
    public final long endMillis;

    public DeferredRunnable(TransitionSpec owner, long startMillis, long endMillis) {
        this.owner = owner;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void run() {
        TaskQueue executor = ((TaskHost)owner.host).getTaskExecutor();
        // The task is given this runnable as its target.
        ScreenStateRunnable task = new ScreenStateRunnable(28);
        task.target = this;
        executor.execute(task);
    }

    // Compile-only shape: what the merged owner's host offers here (WorkManager's task executor), a
    // library internal that nothing here sets.
    public interface TaskHost {
        TaskQueue getTaskExecutor();
    }
}
