package unnamed;

/** Compile-only shape: the builder of a WrappedValue (a copy of an ML Kit logging message); only its value is read. */
public class ValueBuilder {
    public Object value;
}
