package unnamed;

/**
 * Compile-only shape of RxJava's observer (io.reactivex.Observer, not on the class path) as the never-constructed
 * FlatMapCompletableObserver implements it: the upstream handle, then items, an error or completion.
 */
public interface ItemObserver {
    void onSubscribe(Releasable upstream);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
