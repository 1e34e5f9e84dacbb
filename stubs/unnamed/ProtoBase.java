package unnamed;

import com.google.crypto.tink.shaded.protobuf.e;

/**
 * Compile-only shape of protobuf-lite's generated-message builder base (GeneratedMessageLite.Builder)
 * as the shrunk copies of Tink's shaded protobuf builders extend it (ProtoKeyWrapper, ProtoWrapper
 * and the rest; ByteStringWrapper hands it a message of the unshaded copy). Nothing constructs it;
 * each body throws UnsupportedOperationException.
 */
public abstract class ProtoBase {
    public e defaultInstance;
    public e instance;
    public e message;

    public ProtoBase(Object defaultInstance) {
        throw new UnsupportedOperationException();
    }

    /** The message that the builder stands on (getDefaultInstanceForType). */
    public e getMessage() {
        throw new UnsupportedOperationException();
    }

    public e getDefaultMessage() {
        throw new UnsupportedOperationException();
    }

    /** A new builder over a copy of the message, under the three names its subclasses call. */
    public ProtoBase copyBuilder() {
        throw new UnsupportedOperationException();
    }

    public ProtoBase copy() {
        throw new UnsupportedOperationException();
    }

    public ProtoBase duplicate() {
        throw new UnsupportedOperationException();
    }
}
