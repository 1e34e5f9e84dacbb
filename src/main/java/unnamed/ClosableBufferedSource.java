package unnamed;

/** Wraps a source that can be closed once; reading it afterwards throws. */
public final class ClosableBufferedSource extends SourceBase {
    @Override
    public final dl0 source() {
        dl0 result;
        // The check and the read share the lock that close takes, so close can't slip in between
        // them.
        synchronized (this) {
            // Once closed, every call throws IllegalStateException.
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            result = this.source;
            if (result == null) {
                Object defaults = SourceDefaults.DEFAULT;
                throw null;
            }
        }
        return result;
    }

    @Override
    public final hi7 timeout() {
        return this.timeout;
    }

    public final dl0 source;
    public boolean closed;
    public final hi7 timeout;

    public ClosableBufferedSource(dl0 source, hi7 timeout) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public final void close() {
        // The flag is set under the same lock that source() reads it with.
        synchronized (this) {
            this.closed = true;
            dl0 value = this.source;
            if (value != null) {
                i.a(value);
            }
        }
    }

    /** Compile-only shape of the library's default instance read before a missing source throws. */
    public static final class SourceDefaults {
        public static Object DEFAULT;
    }

    /** Compile-only shape of the helper that closes a source quietly. */
    public static final class i {
        public static void a(dl0 source) {
            throw new UnsupportedOperationException();
        }
    }
}
