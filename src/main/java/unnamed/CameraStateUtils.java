package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared static helpers of the library copies: the errors their encoders and handlers throw for a
 * value they can not take, the data classes' hash and toString steps, and string joins.
 */
public final class CameraStateUtils {

    /** Compile-only: whether value is the library's Android path wrapper (PathSegmenter's check). */
    public static boolean isAvailable(Object value) {
        throw new UnsupportedOperationException();
    }

    private static RuntimeException unsupportedValue(Object value) {
        return new UnsupportedOperationException("Unsupported value: " + value);
    }

    public static RuntimeException asError(Object value) { return unsupportedValue(value); }
    public static RuntimeException asException(Object value) { return unsupportedValue(value); }
    public static RuntimeException create(Object value) { return unsupportedValue(value); }
    public static RuntimeException createError(Object value) { return unsupportedValue(value); }
    public static RuntimeException createException(Object value) { return unsupportedValue(value); }
    public static RuntimeException createUnsupported(Object value) { return unsupportedValue(value); }
    public static RuntimeException errorFor(Object value) { return unsupportedValue(value); }
    public static RuntimeException escalate(Object value) { return unsupportedValue(value); }
    public static RuntimeException exceptionFor(Object value) { return unsupportedValue(value); }
    public static RuntimeException toError(Object value) { return unsupportedValue(value); }
    public static RuntimeException toException(Object value) { return unsupportedValue(value); }
    public static RuntimeException toFailure(Object value) { return unsupportedValue(value); }
    public static RuntimeException toThrowable(Object value) { return unsupportedValue(value); }
    public static RuntimeException toUnchecked(Object value) { return unsupportedValue(value); }
    public static RuntimeException unsupported(Object value) { return unsupportedValue(value); }
    public static RuntimeException unsupportedObject(Object value) { return unsupportedValue(value); }
    public static RuntimeException wrap(Object value) { return unsupportedValue(value); }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** Compile-only: the switch map from a JSON token to JsonValueReader's case labels (its copy is never run). */
    public static int kindOf(int token) {
        throw new UnsupportedOperationException();
    }

    /** One step of a data class hash: (hash + the value's hash) times factor. */
    public static int combineHash(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Appends the last field and the closing character of a toString. */
    public static String appendAndClose(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendFloatAndClose(StringBuilder builder, float value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String appendAndBuild(StringBuilder builder, float value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder startMessage(String first, Object value, String third) {
        return new StringBuilder(first).append(value).append(third);
    }

    /** A one-entry map from the annotation type to its value. */
    public static HashMap mapOf(Class type, Object value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    public static Map copyOf(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /** A read-only copy of a built property map (firebase-encoders' descriptor properties). */
    public static Map mapOf(Map map) {
        return copyOf(map);
    }

    // Compile-only: the descriptor-building steps that ThrowingErrorHandler4's never-run static block
    // chains (an annotation class with its value, tagged by number, then sealed); they throw.
    public static Object wrap(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static Object withId(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Map build(Object properties) {
        throw new UnsupportedOperationException();
    }
}
