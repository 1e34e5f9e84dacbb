package unnamed;

/** A source of protobuf message schemas (the role of the shaded protobuf's MessageInfoFactory in Tink). */
public interface MessageInfoProvider {
}
