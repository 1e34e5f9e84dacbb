package unnamed;

/**
 * Kotlin's error(): the restore steps stop here with an IllegalStateException when the app's
 * files are left in a state that cannot be trusted.
 */
public final class CancelListener3 {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void reportError(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** A reflective lookup that failed where it must not (lifecycle's adapter constructor). */
    public static void logError(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
