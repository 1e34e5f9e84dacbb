package unnamed;

/**
 * Compile-only shape: two of the roles of ZslImageListener (a never-constructed merged copy of CameraX's ZSL
 * lambdas): a task that produces a value, and the listener of a finished task (onComplete with its result).
 * CompletionListener's no-argument onComplete is none of its roles; here it throws.
 */
public interface ValueProducer extends CompletionListener {
    Object produce();

    void onComplete(TaskResult result);

    @Override
    default void onComplete() {
        throw new UnsupportedOperationException();
    }

    /** The finished task handed to onComplete. */
    interface TaskResult {
    }
}
