/*
 * Wraps a message from Tink's shaded protobuf, handing back the stored message from getMessage;
 * clone delegates to the inherited copy().
 */
package unnamed;

public final class ProtoWrapper2 extends ProtoBase implements ProtoCloneable {
    public ProtoWrapper2(com.google.crypto.tink.shaded.protobuf.e message) {
        super(message);
    }
    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getMessage() {
        return this.message;
    }
    @Override
    public final Object clone() {
        return this.copy();
    }
}
