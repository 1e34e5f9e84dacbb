package unnamed;

/**
 * Compile-only shape (nothing calls it; bodies throw): a named field of an encoded object
 * (firebase-encoders' FieldDescriptor.of, a final class), as RolloutVariantEncoder and StackFrameEncoder
 * name their fields.
 */
public final class FieldKey {
    public static FieldKey of(String name) {
        throw new UnsupportedOperationException();
    }
}
