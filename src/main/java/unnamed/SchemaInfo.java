package unnamed;

/** Compile-only: a protobuf-lite message schema, named by ComposeHelper's never-called schema factory. */
public class SchemaInfo {
}
