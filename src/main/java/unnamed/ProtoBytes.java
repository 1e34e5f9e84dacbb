package unnamed;

/** An immutable run of bytes. */
public abstract class ProtoBytes {
    public abstract int size();
}
