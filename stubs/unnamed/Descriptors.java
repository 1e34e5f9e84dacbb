package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Compile-only shape (nothing calls it; bodies throw): the helpers with which the never-run static blocks
 * of ClientMetricsEncoder and RejectingHandler build their field descriptors (firebase-encoders'
 * FieldDescriptor.of and its property map: an annotation class mapped to its value, tagged by number).
 */
public final class Descriptors {
    public static Object named(String name) {
        throw new UnsupportedOperationException();
    }

    public static HashMap annotate(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static Object nest(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Map build(Object properties) {
        throw new UnsupportedOperationException();
    }
}
