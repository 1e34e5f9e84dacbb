package unnamed;

/**
 * Compile-only shape of RxJava's Observer as the unnamed copy of its any-operator observer
 * (PredicateObserver) implements it and forwards to, with the shared Disposable shape in place of
 * RxJava's own.
 */
public interface Observer {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
