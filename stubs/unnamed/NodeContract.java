package unnamed;

/**
 * Compile-only shape: the library interface that KeyedValueSource adds its keyed lookup to (a superinterface can't
 * be nested in its extender); it names no member here.
 */
public interface NodeContract {
}
