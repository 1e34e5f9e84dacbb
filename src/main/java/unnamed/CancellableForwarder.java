/*
 * Passes events to a delegate sink until cancel is called, and drops every event after that.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableForwarder implements EventSink {
    public final EventSink delegate;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public CancellableForwarder(EventSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(EventItem event) {
        // The flag is read once per event, so an event that is already past this check still
        // reaches the delegate.
        if (cancelled.get() == false)
            delegate.onEvent(event);
    }

    public void cancel() {
        cancelled.set(true);
    }
}
