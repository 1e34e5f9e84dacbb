package unnamed;

/**
 * Compile-only shape of RxJava's Observer (io.reactivex.rxjava3.core.Observer; RxJava is not on the
 * class path), which the unnamed copy of its any-operator observer (PredicateObserver) implements and
 * forwards to.
 */
public interface Observer {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
