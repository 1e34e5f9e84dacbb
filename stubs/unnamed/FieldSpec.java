package unnamed;

import java.util.Map;

/**
 * Compile-only shape of Firebase encoders' FieldDescriptor (com.google.firebase.encoders.FieldDescriptor,
 * final, with a package-private constructor) as BoundingBoxSerializer and StorageMetricsEncoder build it:
 * a field name and its annotation properties. Its constructor throws.
 */
public final class FieldSpec {
    public FieldSpec(String name, Map properties) {
        throw new UnsupportedOperationException();
    }
}
