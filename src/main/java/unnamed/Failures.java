package unnamed;

/** Throws the exception of a failed lookup or argument; each call throws, the code after it is never reached. */
public final class Failures {
    /** A view binding's missing view. */
    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void raise() {
        throw new NullPointerException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
