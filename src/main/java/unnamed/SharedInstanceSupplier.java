package unnamed;

/**
 * Single shared instance whose get() returns the FeatureFlags built in its constructor.
 */
public final class SharedInstanceSupplier implements com.google.common.base.Supplier {
    public static final SharedInstanceSupplier instance = new SharedInstanceSupplier();
    public final LazyHolder lazyValue;

    public SharedInstanceSupplier() {
        FeatureFlags flags = new FeatureFlags();
        this.lazyValue = new LazyHolder(flags);
    }

    @Override
    public final Object get() {
        return (FeatureFlags) this.lazyValue.value;
    }

    // Compile-only shape of the flag holder this never-loaded supplier builds (a Play services flag holder,
    // private to its library); nothing constructs this supplier, and it throws.
    public static final class FeatureFlags {
        public FeatureFlags() {
            throw new UnsupportedOperationException();
        }
    }
}
