package unnamed;

/**
 * Compile-only shape of Firebase encoders' @Protobuf (com.google.firebase.encoders.proto.Protobuf) as the
 * encoders' static descriptors use it under this name: its class is the key of a field's tag property
 * (FieldTag.class, in ErrorThrower, ExceptionThrower, RejectingHandler and StorageMetricsEncoder) and
 * ErrorThrower builds one with the tag (as AtProtobuf does). Its constructor throws.
 */
public final class FieldTag {
    public FieldTag(int tag) {
        throw new UnsupportedOperationException();
    }
}
