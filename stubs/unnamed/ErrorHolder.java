package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shape of RxJava's collected-error holder (io.reactivex.internal.util.AtomicThrowable, not on the
 * class path), which is an AtomicReference of the errors collected so far; all its members here
 * are AtomicReference's own. Only never-constructed copies of RxJava operators hold it
 * (FlatMapSubscriber, FlatMapCompletableObserver).
 */
public final class ErrorHolder extends AtomicReference<Throwable> {
}
