package unnamed;

/** What Kotlin's TODO() throws (an Error, like kotlin.NotImplementedError, which is final). */
public final class UnsupportedOperationError extends Error {
    public UnsupportedOperationError(String message) {
        super(message);
    }
}
