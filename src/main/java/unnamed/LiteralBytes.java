package unnamed;

/** Bytes held in one array, from its start. */
public final class LiteralBytes extends ProtoBytes {
    public final byte[] bytes;

    public LiteralBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int offset() {
        return 0;
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
