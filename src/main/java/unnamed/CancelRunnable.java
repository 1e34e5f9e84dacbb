/*
 * Sets a shared AtomicBoolean to true when run, so any code that holds the same flag sees the
 * cancellation.
 */
package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelRunnable implements Runnable {
    public final int kind;
    public final AtomicBoolean cancelled;

    public CancelRunnable(AtomicBoolean cancelled, int kind) {
        this.kind = kind;
        this.cancelled = cancelled;
    }

    @Override
    public final void run() {
        int i = kind;
        AtomicBoolean atomicBoolean = cancelled;
        // Both the 0 branch and every other kind set the flag to true, so kind does not change the
        // outcome.
        switch (i) {
            case 0 -> atomicBoolean.set(true);
            default -> atomicBoolean.set(true);
        }
    }
}
