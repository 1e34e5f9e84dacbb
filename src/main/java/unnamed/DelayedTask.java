package unnamed;

import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;

/**
 * Back on the flip-cover screen after the accessibility request: once the service is on, 0 goes
 * on to pick the "stop in apps" apps, 1 turns closing the cover on.
 */
public class DelayedTask implements Runnable {
    public final ActivityFlipCoverSettings activity;
    public final int kind;

    public DelayedTask(ActivityFlipCoverSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Compile-only: the form DelayedRunnable's never-constructed copy of a coroutine event loop's task takes. */
    public DelayedTask(long nanoTime) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        if (activity.isFinishing() || !AccessibilityChecker.isEnabled(true)) {
            return;
        }
        if (kind == 0) {
            activity.openAppPicker(false);
        } else {
            activity.enableCloseCover();
        }
    }
}
