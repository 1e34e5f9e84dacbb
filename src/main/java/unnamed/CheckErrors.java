package unnamed;

/** Throws the state error of a failed check. */
public final class CheckErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
