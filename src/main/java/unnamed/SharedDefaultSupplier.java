/*
 * Guava Supplier singleton: construction wraps one new MeasurementFeatureFlags in a LazyHolder,
 * and get returns the holder's value cast back to that type.
 */
package unnamed;

public final class SharedDefaultSupplier implements com.google.common.base.Supplier {
    public static final SharedDefaultSupplier instance = new SharedDefaultSupplier();
    public final LazyHolder lazyValue;

    public SharedDefaultSupplier() {
        MeasurementFeatureFlags flags = new MeasurementFeatureFlags();
        this.lazyValue = new LazyHolder(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFeatureFlags) this.lazyValue.value;
    }
}
