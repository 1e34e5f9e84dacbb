package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value made once, on the first read, by its initializer (Kotlin's synchronized lazy). */
public final class LazyValue<T> implements Lazy<T> {

    private final Lazy<T> delegate;

    public LazyValue(Function0<? extends T> initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    /** The value, as the copies that read it through get() name getValue(). */
    public T get() {
        return getValue();
    }
}
