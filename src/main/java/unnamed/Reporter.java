package unnamed;

/** Throws the errors that inlined Kotlin casts and checks raise. */
public final class Reporter {
    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Kotlin's error(): an IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
