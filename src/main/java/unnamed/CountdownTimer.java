/*
 * start records a deadline and sends message 1 to a main-looper handler. cancel removes that
 * message and runs onFinish unless the timer has already finished. The finished flag makes
 * onFinish run at most once per start.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown in whole intervals of one second, driven by MultiEventHandler kind 1. b() is its
 * end (onFinish), c(millisLeft) each tick (onTick).
 */
public abstract class CountdownTimer {
    public final long millisInFuture;
    public final long countdownInterval = 1000L;
    public long stopTimeInFuture;
    public boolean cancelled;
    public boolean finished;
    public final MultiEventHandler handler = new MultiEventHandler(this, Looper.getMainLooper(), 1);

    public CountdownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public abstract void b();

    public abstract void c(long millisLeft);

    public void onTick(long millisLeft) {
        c(millisLeft);
    }

    public void onFinish() {
        b();
    }

    /**
     * start and cancel are both synchronized on the timer, so they never interleave.
     */
    public final synchronized void start() {
        cancelled = false;
        finished = false;
        // A zero or negative length finishes at once on the caller's thread, and no message is
        // sent.
        if (millisInFuture <= 0) {
            onFinish();
            finished = true;
            return;
        }
        // elapsedRealtime ignores wall-clock changes and keeps counting during sleep, so the
        // deadline holds either way.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
        // For example, cancel after a zero-length start does not call b() a second time.
        if (!finished) {
            finished = true;
            onFinish();
        }
    }
}
