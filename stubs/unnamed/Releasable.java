package unnamed;

/**
 * Compile-only shape of RxJava's disposable (io.reactivex.disposables.Disposable, not on the class
 * path): a subscription that can be released. It is the handle a CompletionObserver receives
 * (SubscriptionHandle). Only never-constructed copies of RxJava operators implement or call it
 * (FlatMapCompletableObserver, OnceCloser).
 */
public interface Releasable extends SubscriptionHandle {
    void release();
}
