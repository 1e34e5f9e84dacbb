package unnamed;

/**
 * Compile-only shape of a header list: OkHttp's headers (okhttp3.Headers, final on the class path,
 * so it can't be extended) where HeaderMediaTypeSupplier reads Content-Type, and gRPC's metadata
 * in WrappedFactory's newCall. Only never-constructed copies of those libraries name it; its
 * bodies throw.
 */
public final class HeaderSet {
    private HeaderSet() {
        throw new UnsupportedOperationException();
    }

    /** The last value of the named header, or null. */
    public String get(String name) {
        throw new UnsupportedOperationException();
    }
}
