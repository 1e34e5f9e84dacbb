package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Compile-only shape (nothing calls it; bodies throw): the helpers with which the never-run static blocks
 * of ThrowingConsumer2 and UnsupportedTypeHandler build a field descriptor's property map
 * (firebase-encoders: an annotation class mapped to its value, tagged by number, then sealed).
 */
public final class ComponentRegistry {
    public static HashMap bind(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static Object withTag(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Object withFlags(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Map register(Object properties) {
        throw new UnsupportedOperationException();
    }
}
