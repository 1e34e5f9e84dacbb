package unnamed;

/** Writes the fields of one protobuf message type. */
public interface ProtoSchema {
    void writeTo(Object message, Object writer);
}
