package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Compile-only shape (nothing constructs it; bodies throw). Under this one made-up name the copies use two
 * library internals: protobuf-lite's message builder (GeneratedMessageLite.Builder, built from a default
 * instance; ProtoBuilder2 extends it) with the enum-number helper SettingsProto reads, and the static helpers
 * with which the never-run static blocks of the left-out encoders build their field descriptors' property
 * maps (firebase-encoders: an annotation class mapped to its value, tagged by number, then sealed).
 */
public class ProtoBuilder {
    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        throw new UnsupportedOperationException();
    }

    public static int normalize(int number) {
        throw new UnsupportedOperationException();
    }

    // An annotation class mapped to its value.
    public static HashMap pairOf(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap singletonMap(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap putAnnotation(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap annotationMap(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap withType(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap of(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap field(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap bind(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap forClass(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap message(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    public static HashMap register(Class type, Object value) {
        throw new UnsupportedOperationException();
    }

    // A property (map) tagged with a field number.
    public static Object withIndex(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Object nest(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Object tag(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Object withTag(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Object withNumber(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    public static Object withLevel(Object property, int number) {
        throw new UnsupportedOperationException();
    }

    // The finished, read-only property map.
    public static Map register(Object properties) {
        throw new UnsupportedOperationException();
    }

    public static Map build(Object properties) {
        throw new UnsupportedOperationException();
    }

    public static Map finish(Object properties) {
        throw new UnsupportedOperationException();
    }

    public static Map install(Object properties) {
        throw new UnsupportedOperationException();
    }

    public static Map seal(Object properties) {
        throw new UnsupportedOperationException();
    }

    public static Map unmodifiable(Object properties) {
        throw new UnsupportedOperationException();
    }
}
