package unnamed;

/** Kotlin's check()/error() failure (IllegalStateException) under another name; the call never returns. */
public final class RuntimeChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
