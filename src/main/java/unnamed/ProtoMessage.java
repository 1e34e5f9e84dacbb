package unnamed;

/** A protobuf message whose encoded size its schema gives. */
public abstract class ProtoMessage {
    public abstract int getSerializedSize(ProtoSchema schema);
}
