package unnamed;

/**
 * Compile-only shape of RxJava's fatal-error check (io.reactivex.exceptions.Exceptions, not on the
 * class path): rethrows the errors a stream must not swallow. Only never-constructed copies of
 * RxJava operators call it (FlatMapSubscriber, FlatMapCompletableObserver); it throws.
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable error) {
        throw new UnsupportedOperationException();
    }
}
