/*
 * A mutable flag paired with a long timestamp; the no-argument constructor starts them at false
 * and 0.
 */
package unnamed;

public final class TimedFlag {
    public boolean enabled;
    public long timestamp;

    public TimedFlag(boolean enabled, long timestamp) {
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    public TimedFlag() {
        this(false, 0L);
    }
}
