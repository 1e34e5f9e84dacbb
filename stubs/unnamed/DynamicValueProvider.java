package unnamed;

/**
 * Compile-only shape: a Compose composition-local value that is worked out in the scope it is read in
 * (runtime's ValueHolder.readValue), as DynamicValueHolder implements it; nothing reads one here.
 */
public interface DynamicValueProvider {
    Object evaluate(Scope scope);
}
