package unnamed;

/**
 * Compile-only shape of CameraX's future and flow helpers under one shrunk name: a flow of a
 * surface's state (map) and an already-completed future of a value (toFuture, as
 * Futures.immediateFuture; its callers' future type is inferred). Each body throws
 * UnsupportedOperationException.
 */
public abstract class ConnectionMapper {
    public static Object map(Object state) {
        throw new UnsupportedOperationException();
    }

    public static <T> T toFuture(Object value) {
        throw new UnsupportedOperationException();
    }
}
