package unnamed;

/** Compile-only shape: the same builder under the name BarcodeMappings and WrappedValueKey use; it throws if built. */
public class ValueBox extends ValueBuilder {
    public ValueBox() {
        throw new UnsupportedOperationException();
    }

    public ValueBox(Object value) {
        throw new UnsupportedOperationException();
    }
}
