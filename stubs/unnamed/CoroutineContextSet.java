package unnamed;

/**
 * Compile-only shape of kotlin.coroutines' CoroutineContext as the set that a ContextElement belongs to (an element
 * is a context of its own): nothing implements it but the elements.
 */
public interface CoroutineContextSet {
}
