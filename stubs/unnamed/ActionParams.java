package unnamed;

/**
 * Compile-only shape of a class that the shrinker merged from two library internals: kotlinx
 * coroutines' marker symbols (internal.Symbol, e.g. the event loop's REMOVED_TASK and
 * CLOSED_EMPTY, also the resume token that tryResume hands back) and RxJava's Predicate. Each body
 * throws UnsupportedOperationException.
 */
public class ActionParams {
    public ActionParams(String symbol, int kind) {
        throw new UnsupportedOperationException();
    }

    public boolean test(Object value) {
        throw new UnsupportedOperationException();
    }
}
