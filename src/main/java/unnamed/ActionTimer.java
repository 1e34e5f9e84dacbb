/*
 * Throttles tasks. A call to schedule is accepted only once intervalMillis has passed since the
 * last accepted call. Accepted tasks are posted to the main looper, not run inline, and rejected
 * ones are logged and dropped, not deferred.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Runs a scheduled task on the main thread, dropping repeats that come within the interval. */
public final class ActionTimer {
    public final String name;
    public final long intervalMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no call has been accepted yet, so the first call always passes.
     */
    public long lastRunTime = -1L;

    public ActionTimer(String name, long intervalMillis) {
        this.name = name;
        this.intervalMillis = intervalMillis;
    }

    public final synchronized void schedule(Runnable task) {
        long now = SystemClock.elapsedRealtime();
        // With intervalMillis 500 and a call accepted at 1000, a call at 1300 is dropped (300 <
        // 500) and one at 1500 is accepted. Dropped calls leave lastRunTime unchanged, so the
        // window counts from the last accepted call.
        if (lastRunTime >= 0 && now - lastRunTime < intervalMillis) {
            Logger2.debug(name, "dropped, repeated within " + intervalMillis + " ms");
            return;
        }
        lastRunTime = now;
        handler.post(task);
    }
}
