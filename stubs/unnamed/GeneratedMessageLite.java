package unnamed;

/**
 * Compile-only shape of protobuf-lite's generated message base
 * (com.google.protobuf.GeneratedMessageLite, whose copy here has no public form on the class
 * path): the registry of default instances, the builder factory and the per-message dispatch that
 * generated subclasses override. Only never-constructed generated messages extend it (ConfigProto,
 * SettingsMessage, SettingsProto, TextFieldsMessage); its bodies throw.
 */
public abstract class GeneratedMessageLite {
    public static void registerDefault(Class<?> type, GeneratedMessageLite defaultInstance) {
        throw new UnsupportedOperationException();
    }

    public static void register(Class<?> type, GeneratedMessageLite defaultInstance) {
        throw new UnsupportedOperationException();
    }

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        throw new UnsupportedOperationException();
    }

    /** A builder of this message type. */
    protected final Object createBuilder() {
        throw new UnsupportedOperationException();
    }

    /** The generated dispatch: new instance, builder, schema, default instance, parser. */
    protected Object dynamicMethod(int method) {
        throw new UnsupportedOperationException();
    }

    /** The same dispatch under the name SettingsMessage overrides. */
    protected Object invokeMethod(int method) {
        throw new UnsupportedOperationException();
    }
}
