package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/** A fixed number of visibility flags; nothing in the app sets one, so all stay false. */
public final class FlagStore {
    private final ArrayList<Boolean> flags;

    public FlagStore(int size) {
        flags = new ArrayList<>(Collections.nCopies(size, false));
    }

    /** A copy, so the caller reads one consistent set. */
    public synchronized ArrayList<Boolean> snapshot() {
        return new ArrayList<>(flags);
    }
}
