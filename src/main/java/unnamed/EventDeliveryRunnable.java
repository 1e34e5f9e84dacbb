package unnamed;

/**
 * Runs one delivery of argument to target on whatever thread executes it.
 */
public final class EventDeliveryRunnable implements Runnable {
    public final int actionType;
    public final EventCallback target;
    public final EventPayload argument;

    @Override
    public final void run() {
        // Every actionType value, 0 or any other, delivers argument to target the same way.
        switch (actionType) {
            default:
                target.onEventReceived(argument);
                return;
            case 0:
                target.onEventReceived(argument);
        }
    }

    public EventDeliveryRunnable(EventCallback target, EventPayload argument, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    // Compile-only shape: the event that this copy of a library's listener dispatch hands on (internal to the
    // library). Nothing constructs this runnable here.
    public abstract static class EventPayload {
    }
}
