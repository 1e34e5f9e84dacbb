package unnamed;

/** Kotlin's require() failure (IllegalArgumentException) under another name; the call never returns. */
public final class Preconditions3 {
    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
