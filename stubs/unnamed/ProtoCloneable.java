package unnamed;

/**
 * Compile-only shape of protobuf-lite's builder interface (MessageLite.Builder: a cloneable
 * message-or-builder) that the shrunk Tink builder copies implement; each answers clone() itself.
 */
public interface ProtoCloneable extends Cloneable {
    Object clone();
}
