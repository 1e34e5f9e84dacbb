package unnamed;

/**
 * Immutable record of an event. No ordering between startTime and endTime is enforced.
 */
public final class TimedEvent {
    public final EventSource source;
    public final long startTime;
    public final long endTime;
    public final boolean isActive;

    public TimedEvent(long startTime, long endTime, boolean isActive, final EventSource source) {
        super();
        this.startTime = startTime;
        this.endTime = endTime;
        this.isActive = isActive;
        this.source = source;
    }

    // Compile-only shape: the source an event came from (a library internal that nothing here
    // constructs).
    public interface EventSource {
    }
}
