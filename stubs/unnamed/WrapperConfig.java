package unnamed;

/**
 * Compile-only shape of a second copy of protobuf-lite's generated message base
 * (com.google.protobuf.GeneratedMessageLite): the default-instance registry and the per-message
 * dispatch. Only never-constructed generated messages extend it (ProtoMessage2) and builders take
 * it (ScopedMeasurer); its bodies throw.
 */
public abstract class WrapperConfig {
    public static void registerDefaultInstance(Class<?> type, WrapperConfig defaultInstance) {
        throw new UnsupportedOperationException();
    }

    /** The generated dispatch: new instance, builder, schema, default instance, parser. */
    protected abstract Object dynamicMethod(int method);
}
