package unnamed;

/** Compile-only shape of okio's ForwardingSink (its close does not throw here) that OnceCloser extends; it throws if built. */
public abstract class DelegatingSink {
    public DelegatingSink(Object delegate) {
        throw new UnsupportedOperationException();
    }

    public void close() {
        throw new UnsupportedOperationException();
    }
}
