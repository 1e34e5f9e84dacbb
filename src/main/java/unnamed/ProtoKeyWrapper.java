/*
 * Keeps a shaded protobuf message in the inherited message field, returns it from getMessage, and
 * makes clone return the inherited duplicate().
 */
package unnamed;

public final class ProtoKeyWrapper extends ProtoBase implements ProtoCloneable {
    public ProtoKeyWrapper(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessage() {
        com.google.crypto.tink.shaded.protobuf.e message = this.message;
        return message;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
