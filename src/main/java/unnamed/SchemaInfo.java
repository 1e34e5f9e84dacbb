package unnamed;

/** Compile-only: a protobuf-lite message schema, named by ComposeHelper's never-called schema factory. */
public class SchemaInfo {
    public SchemaInfo() {
    }

    /** The raw schema (default instance, encoded layout, field objects) that TextFieldsMessage's copy builds; it throws. */
    public SchemaInfo(Object defaultInstance, String info, Object[] objects) {
        throw new UnsupportedOperationException();
    }
}
