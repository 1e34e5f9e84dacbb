package unnamed;

/**
 * Compile-only shape of kotlin.coroutines' CoroutineContext.Element as these copies implement it, each under its own
 * member names; the members that a copy does not override throw. Nothing builds a context from them here.
 */
public interface ContextElement extends CoroutineContextSet {
    Object getKey();

    default Object fold(Object initial, SuspendFunction2 operation) {
        throw new UnsupportedOperationException();
    }

    default Object foldElements(Object initial, SuspendFunction2 operation) {
        throw new UnsupportedOperationException();
    }

    default boolean anyElement(ActionArgs predicate) {
        throw new UnsupportedOperationException();
    }

    default ContextElement get(ContextKey key) {
        throw new UnsupportedOperationException();
    }

    default CoroutineContextSet minusKey(ContextKey key) {
        throw new UnsupportedOperationException();
    }

    default CoroutineContextSet plus(CoroutineContextSet context) {
        throw new UnsupportedOperationException();
    }

    default CoroutineScope2 plusContext(CoroutineScope2 context) {
        throw new UnsupportedOperationException();
    }
}
