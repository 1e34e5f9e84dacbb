package unnamed;

/**
 * Compile-only shape: a one-value holder under the name two copies use (Play services' ObjectWrapper around a
 * measurement payload, a state read and set through value). Nothing constructs it here; its constructor throws.
 */
public class ObjectHolder<T> {
    public T value;

    public ObjectHolder(T value) {
        throw new UnsupportedOperationException();
    }
}
