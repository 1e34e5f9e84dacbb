package unnamed;

public abstract class DefaultSettingsHolder {
    static {
        // Runs before defaultSettings is built, because static initializers run in textual order.
        ChannelFactory.register(SettingsDefaults.GENERATED_REGISTRY);
    }

    public static final SettingsConfig defaultSettings =
            new SettingsConfig(SettingsDefaults.DEFAULT_INSTANCE);
}
