package unnamed;

/**
 * Compile-only shape of CameraX's future and flow helpers under one shrunk name: map turns a
 * surface's state into what BundleUtils merges, and toFuture gives an already-completed future of a
 * value (as Futures.immediateFuture; its caller's future type is inferred). Each body throws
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
