package unnamed;

import java.util.List;

/**
 * Compile-only shape of Compose's PointerInputChange (one pointer's change in a pointer event) as these copies read
 * it, positions packed as longs: nothing constructs it here, and its bodies throw.
 */
public class GestureEvent {
    public long id;
    public long uptime;
    public long position;
    public boolean pressed;
    public float pressure;
    public long previousUptime;
    public long previousPosition;
    public boolean previousPressed;
    public int type;
    public List historical;
    public long scrollDelta;
    public long rawPosition;
    public GestureEvent origin;

    public GestureEvent(long id, long uptime, long position, boolean pressed, float pressure, long previousUptime,
                        long previousPosition, boolean previousPressed, int type, List historical, long scrollDelta,
                        long rawPosition) {
        throw new UnsupportedOperationException();
    }

    public void consume() {
        throw new UnsupportedOperationException();
    }
}
