package unnamed;

/**
 * Compile-only shape: Kotlin's KProperty0 (a property reference read with get) as the interface that
 * LayoutDirectionProperty, a copy of a compiled property reference, implements, with the getter and delegate that
 * its PropertyReference0 base would supply; they throw. Nothing constructs that copy here.
 */
public interface PropertyAccessor extends kotlin.reflect.KProperty0, CallableInfo {
    @Override
    default kotlin.reflect.KProperty0.Getter getGetter() {
        throw new UnsupportedOperationException();
    }

    @Override
    default Object getDelegate() {
        throw new UnsupportedOperationException();
    }
}
