package unnamed;

/**
 * Compile-only shape of the precondition helpers that library internals call under this name:
 * JsonValueReader's check (a JSON reader's, message first) and AnimatedFloat's fail (Compose's internal
 * throwIllegalStateException). Its bodies throw.
 */
public final class Preconditions {
    public static void check(String message, boolean condition) {
        throw new UnsupportedOperationException();
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException();
    }
}
