package unnamed;

/**
 * Compile-only shape (nothing constructs it; bodies throw): the key of a coroutine context element
 * (kotlin.coroutines.CoroutineContext.Key; kotlinx's ThreadLocalKey extends it) that ValueContextElement
 * and ThreadLocalContextElement match elements by.
 */
public class ContextKey implements CoroutineContextKey {
    public ContextKey(int id) {
        throw new UnsupportedOperationException();
    }
}
