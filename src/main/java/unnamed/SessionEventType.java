/*
 * Session event kinds, each exposing a fixed integer code: 0 for unknown, 1 for session start.
 */
package unnamed;

public enum SessionEventType implements IntValued {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int value;

    SessionEventType(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
