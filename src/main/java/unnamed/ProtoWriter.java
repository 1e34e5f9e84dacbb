package unnamed;

/** Protobuf wire-format output; wrapper is the field writer that nested messages are written through. */
public abstract class ProtoWriter {
    public Object wrapper;

    public abstract void writeTag(int fieldNumber, int wireType);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeRaw(byte[] bytes, int offset, int length);
}
