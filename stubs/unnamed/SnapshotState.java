package unnamed;

import java.util.List;

/**
 * Compile-only shape (nothing constructs it; bodies throw): Compose's snapshot mutable state
 * (androidx.compose.runtime.MutableState's value, as TextSelectionHandler reads and writes it) and, under
 * the same made-up name, the global snapshot's lock, write observers and advance that ViewCompositionHelper
 * uses (private to Compose's Snapshot.kt).
 */
public abstract class SnapshotState implements androidx.compose.runtime.MutableState<Object> {
    public static Object lock;
    public static List globalWriteObservers;

    public static void advanceGlobalSnapshot() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
