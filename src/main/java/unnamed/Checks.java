package unnamed;

/** Throws the exception of a failed check; each call throws, the code after it is never reached. */
public final class Checks {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A `when` over an enum with no branch for the value (Kotlin's NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
