/*
 * Task that schedules a CrashlyticsComponent through a TaskScheduler when constructed and then
 * mirrors the resulting ScheduledFuture. Delay and ordering queries go to that future, and
 * finishing this task cancels it.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureWrapper extends AbstractTask implements ScheduledFuture {
    public final ScheduledFuture future;

    public ScheduledFutureWrapper(TaskScheduler taskScheduler) {
        this.future = taskScheduler.schedule(new CrashlyticsComponent(25, this));
    }

    @Override
    public final void onDone() {
        // Interruption is requested only when the final state is a CancelSignal asking for it.
        this.future.cancel(this.state instanceof CancelSignal ? ((CancelSignal) this.state).mayInterrupt : false);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return this.future.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }
}
