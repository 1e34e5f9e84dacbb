package unnamed;

/** Compile-only shape: the library interface that KeyedValueSource adds its keyed lookup to; it names no member here. */
public interface NodeContract {
}
