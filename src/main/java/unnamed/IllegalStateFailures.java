package unnamed;

/**
 * Kotlin's error(): the restore steps stop here with an IllegalStateException when the app's
 * files are left in a state that cannot be trusted.
 */
public final class IllegalStateFailures {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void rethrow(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void reportError(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Compile-only: the merged mapper ReactiveLoader (a never-constructed RxJava copy) builds with 25; it throws. */
    public IllegalStateFailures(int kind) {
        throw new UnsupportedOperationException();
    }

    /** Compile-only: the warning that BomAwareReader (a copy of OkHttp's, never constructed) logs on a closed read. */
    public static void logWarning(String message) {
        throw new UnsupportedOperationException();
    }

    /** A reflective lookup that failed where it must not (lifecycle's adapter constructor). */
    public static void logError(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
