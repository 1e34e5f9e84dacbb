package unnamed;

/**
 * Compile-only shape of Firebase encoders' @Protobuf value (AtProtobuf's ProtobufImpl, package-private in
 * com.google.firebase.encoders.proto): a field's proto tag, built by the encoders' static descriptors in
 * ExceptionThrower, RejectingHandler and StorageMetricsEncoder. Its constructor throws.
 */
public final class FieldTagValue {
    public FieldTagValue(int tag) {
        throw new UnsupportedOperationException();
    }
}
