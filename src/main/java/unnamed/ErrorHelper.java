package unnamed;

/** Throws the exceptions the code's checks end in; each call throws, the code after it is never reached. */
public final class ErrorHelper {
    /** Kotlin's error(): a coroutine or state check that failed. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A thread check that failed (Glide's assertBackgroundThread). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** Compile-only: the payload-case check that ImpressionLogger (a never-constructed in-app messaging copy) calls; it throws. */
    public static boolean matches(int payloadCase, int expected) {
        throw new UnsupportedOperationException();
    }

    /** The exception an encoder that takes no value throws for the one it is given (as CameraStateUtils builds it). */
    public static RuntimeException toThrowable(Object value) {
        return CameraStateUtils.toThrowable(value);
    }

    public static RuntimeException errorFor(Object value) {
        return CameraStateUtils.errorFor(value);
    }
}
