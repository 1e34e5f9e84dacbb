package unnamed;

/**
 * Compile-only shape (nothing constructs it; bodies throw): the value of a FieldMarker property in the
 * never-run static blocks of the left-out encoders (firebase-encoders-proto's @Protobuf instance built
 * from its field number, under a made-up name).
 */
public final class TagValue {
    public TagValue(int number) {
        throw new UnsupportedOperationException();
    }
}
