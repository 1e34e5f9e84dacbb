/*
 * Builder for a Tink shaded protobuf message; getDefaultMessage returns the inherited
 * defaultInstance and clone returns copyBuilder's result.
 */
package unnamed;

public final class ProtobufWrapper extends ProtoBase implements ProtoCloneable {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getDefaultMessage() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public ProtobufWrapper(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }
}
