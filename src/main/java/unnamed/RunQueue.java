package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs submitted tasks on the main thread after the given delay in milliseconds, so they start
 * once the current frame (the activity's onCreate) is done.
 */
public final class RunQueue {
    public final long delayMs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RunQueue(int delayMs) {
        this.delayMs = delayMs;
    }

    public void submit(Runnable task) {
        handler.postDelayed(task, delayMs);
    }

    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }
}
