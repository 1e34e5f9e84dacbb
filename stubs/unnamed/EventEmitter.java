package unnamed;

/**
 * Compile-only shape of RxJava's single-value observer (SingleObserver): subscribed with a
 * Disposable, then told of one value or an error.
 */
public interface EventEmitter {
    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
