package unnamed;

/** Throw helpers: each method throws the exception its name tells of. */
public final class ExceptionHelper {

    /** A view binding missing a required view. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** A change to a map that is not mutable. */
    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }
}
