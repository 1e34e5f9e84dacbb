package unnamed;

/**
 * Receives the end of a task that yields no value: first the handle of its subscription, then
 * either onComplete or onError, once.
 */
public interface CompletionObserver {
    void onSubscribe(SubscriptionHandle handle);

    void onError(Throwable error);

    void onComplete();
}
