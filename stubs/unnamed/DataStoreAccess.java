package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Compile-only shape (nothing constructs it; bodies throw): what the left-out Kotlin copies reach of
 * DataStore's internals: recovering the store after a failed read (ErrorRecoveryHandler), and the version
 * counter and event queue an emit uses (IdEmitSuspend).
 */
public class DataStoreAccess {
    public EventQueue events;

    public static void recover(DataStoreAccess store) {
        throw new UnsupportedOperationException();
    }

    public VersionSource counterSource() {
        throw new UnsupportedOperationException();
    }

    public static class VersionSource {
        public VersionCounter counter;
    }

    public static class VersionCounter {
        public AtomicInteger atomic;
    }

    public static class EventQueue {
        public void post(Object event) {
            throw new UnsupportedOperationException();
        }
    }
}
