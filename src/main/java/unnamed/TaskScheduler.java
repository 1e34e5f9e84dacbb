package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Schedules a task whose failures go to the given completer. */
public interface TaskScheduler {
    ScheduledFuture schedule(CrashlyticsComponent completer);
}
