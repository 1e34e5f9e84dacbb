package unnamed;

/** One timed run of a periodic task: handed on to the scheduler's background executor. */
public final class ScheduledRunnable implements Runnable {
    public final PeriodicScheduler scheduler;
    public final Runnable task;
    public final CrashlyticsComponent completer;
    public final int kind;

    public ScheduledRunnable(PeriodicScheduler scheduler, Runnable task, CrashlyticsComponent completer, int kind) {
        this.scheduler = scheduler;
        this.task = task;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.backgroundExecutor.execute(task);
    }
}
