package unnamed;

import java.util.Arrays;

/** Growable array of pending requests: the first count slots of items are in use. */
public final class RequestVector {
    public Object[] items;
    public int count;

    public RequestVector(Object[] items) {
        this.items = items;
    }

    public void clear() {
        Arrays.fill(items, 0, count, null);
        count = 0;
    }
}
