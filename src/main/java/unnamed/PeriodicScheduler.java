package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** A scheduled executor that times the runs and a background executor that does them. */
public final class PeriodicScheduler {
    public final ScheduledExecutorService executor;
    public final Executor backgroundExecutor;

    public PeriodicScheduler(ScheduledExecutorService executor, Executor backgroundExecutor) {
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
    }
}
