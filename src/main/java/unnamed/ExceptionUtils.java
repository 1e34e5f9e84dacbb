package unnamed;

/** The StringBuilder steps Kotlin compiles a string template to, under the name the code uses. */
public final class ExceptionUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** Compile-only: the error for an element left in a list that must be empty (LazyResourceHolder, never run). */
    public static RuntimeException unexpectedElement(java.util.Iterator iterator) {
        throw new UnsupportedOperationException();
    }

    /** The exception an encoder that takes no value throws for the one it is given (as CameraStateUtils builds it). */
    public static RuntimeException fromObject(Object value) {
        return CameraStateUtils.toException(value);
    }
}
