package unnamed;

/**
 * Compile-only shape of a disposable handle: RxJava's Disposable (PredicateObserver) and
 * kotlinx.coroutines' DisposableHandle as its job nodes implement it (JobBoundScope, whose
 * dispose is named unregisterFromJob). Both bodies throw UnsupportedOperationException; an
 * implementer overrides the one it has.
 */
public interface Disposable {
    default void dispose() {
        throw new UnsupportedOperationException();
    }

    default void unregisterFromJob() {
        throw new UnsupportedOperationException();
    }
}
