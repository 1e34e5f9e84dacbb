/*
 * Wraps a Runnable as a DelayedTask, passing the long to the superclass. run forwards to the
 * wrapped task, and toString appends it.
 */
package unnamed;

public final class DelayedRunnable extends DelayedTask {
    public final Runnable task;

    public DelayedRunnable(long j, Runnable runnable) {
        super(j);
        this.task = runnable;
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
