package unnamed;

public abstract class DefaultSettingsHolder {
    static {
        // Runs before defaultSettings is built, because static initializers run in textual order.
        ChannelFactory.register(SettingsDefaults.GENERATED_REGISTRY);
    }

    public static final SettingsConfig defaultSettings =
            new SettingsConfig(SettingsDefaults.DEFAULT_INSTANCE);

    // Compile-only shapes: the generated default settings message and its registry, and the settings
    // built from it (a protobuf-lite copy that nothing here loads); the constructor throws.
    public abstract static class SettingsDefaults {
        public static Object GENERATED_REGISTRY;
        public static Object DEFAULT_INSTANCE;
    }

    public static final class SettingsConfig {
        public SettingsConfig(Object defaults) {
            throw new UnsupportedOperationException();
        }
    }
}
