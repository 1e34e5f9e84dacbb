package unnamed;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/** Runs after a fade, picked by kind. 3: the touch lock's unlock region has faded in and pulses. */
public final class IndexedCallback implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** No target: what LazyEventSender schedules with its events (kind 19, which run leaves alone). */
    public IndexedCallback(int kind) {
        this(kind, null);
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((ServiceLockTouchScreen) target).startPulseAnimation();
        }
    }
}
