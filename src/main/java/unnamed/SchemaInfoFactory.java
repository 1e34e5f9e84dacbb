package unnamed;

/**
 * Compile-only: a copy of protobuf-lite's message-info factory interface (its own is package-private),
 * implemented by ComposeHelper's never-called empty factory.
 */
public interface SchemaInfoFactory {
    boolean isSupported(Class type);

    SchemaInfo schemaInfoFor(Class type);
}
