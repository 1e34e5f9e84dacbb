/*
 * Thin wrapper on a Tink-shaded protobuf message: getMessage returns the inherited instance and
 * clone returns copyBuilder()'s result.
 */
package unnamed;

public final class ProtoMessageWrapper extends ProtoBase implements ProtoCloneable {
    public ProtoMessageWrapper(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessage() {
        return instance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
