package unnamed;

/** Throws Kotlin's require() failure; the call never returns. */
public final class ArgumentErrors {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
