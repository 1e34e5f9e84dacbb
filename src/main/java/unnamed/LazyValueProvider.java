package unnamed;

public final class LazyValueProvider implements com.google.common.base.Supplier {
    public static final LazyValueProvider INSTANCE = new LazyValueProvider();

    public final LazyHolder holder;

    public LazyValueProvider() {
        ProvidedValue providedValue = new ProvidedValue();
        holder = new LazyHolder(providedValue);
    }

    @Override
    public final Object get() {
        // Returns the holder's current value, cast to ProvidedValue.
        return (ProvidedValue) holder.value;
    }

    // Compile-only shape of the value this never-loaded supplier builds (a Play services flag holder, private
    // to its library); nothing constructs this supplier, and it throws.
    public static final class ProvidedValue {
        public ProvidedValue() {
            throw new UnsupportedOperationException();
        }
    }
}
