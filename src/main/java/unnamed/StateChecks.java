package unnamed;

/** Kotlin's check()/error() failures (IllegalStateException) under the name the code uses. */
public final class StateChecks {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkTrue(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
