package unnamed;

/**
 * Throws the exceptions of Kotlin's checks: error()/check() an IllegalStateException, require() an
 * IllegalArgumentException. Each call throws; the code after it is never reached.
 */
public final class CoroutineErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The failure a WrappedCollection view raises when its parent's backing collection was replaced. */
    public static void fail() {
        throw new java.util.ConcurrentModificationException();
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwConcurrentModification() {
        throw new java.util.ConcurrentModificationException();
    }

    /** Throws the given exception unchanged, checked or not. */
    public static void rethrow(Throwable exception) {
        CoroutineErrors.<RuntimeException>sneakyThrow(exception);
    }

    private static <T extends Throwable> void sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Compile-only: a modifier element's default then, which ContinuationGate (a copy of an element, never
     * constructed) hands on to; throws.
     */
    public static CoroutineScope2 combine(CoroutineElement element, CoroutineScope2 other) {
        throw new UnsupportedOperationException();
    }
}
