package unnamed;

/**
 * Compile-only shape: the context the left-out encoders write fields to (firebase-encoders'
 * ObjectEncoderContext, whose add takes the final FieldDescriptor and throws IOException; here the
 * descriptor is a FieldKey or a FieldSpec). Nothing implements it.
 */
public interface ValueWriter {
    ValueWriter add(Object field, Object value);

    ValueWriter addObject(Object field, Object value);

    ValueWriter addLong(Object field, long value);

    ValueWriter addInt(Object field, int value);
}
