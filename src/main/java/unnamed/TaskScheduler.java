package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Schedules a task whose failures go to the given completer. */
public interface TaskScheduler {
    ScheduledFuture schedule(CrashlyticsComponent completer);

    /** Compile-only: the scheduler DiskCacheWriter (a never-constructed copy of Coil's disk cache) names; it is null. */
    TaskScheduler INSTANCE = null;
}
