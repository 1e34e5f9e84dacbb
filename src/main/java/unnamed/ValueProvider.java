package unnamed;

/**
 * Supplies a value together with a readiness flag.
 */
public interface ValueProvider {
    public boolean isReady();

    public Object getValue();

    /** Compile-only: the provider's get, as ServiceProvider and LazyResourceHolder (never-constructed copies) call it. */
    default Object get() {
        throw new UnsupportedOperationException();
    }
}
