package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that its task finishes: setResult or setException complete it once, and onDone runs
 * when it is done, whether finished or cancelled. state holds a CancelSignal once it is cancelled.
 */
public abstract class AbstractTask extends AbstractFuture {
    public Object state;

    public boolean setResult(Object value) {
        return set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object previous = state;
        state = new CancelSignal(mayInterruptIfRunning);
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (!cancelled) {
            state = previous;
        }
        return cancelled;
    }

    /** Runs once the future is done. */
    public void onDone() {
    }

    @Override
    protected void afterDone() {
        onDone();
    }

    /** How the future was cancelled. */
    public static final class CancelSignal {
        public final boolean mayInterrupt;

        public CancelSignal(boolean mayInterrupt) {
            this.mayInterrupt = mayInterrupt;
        }
    }
}
