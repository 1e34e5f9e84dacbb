package unnamed;

/** The handle a CompletionObserver receives when its subscription starts. */
public interface SubscriptionHandle {
}
