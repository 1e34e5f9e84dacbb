package unnamed;

public final class ConfigDefaults {
    /**
     * Declared before INSTANCE, so it is already set when INSTANCE builds its state holder.
     */
    public static final ConfigState DEFAULT_CONFIG = new ConfigState(true, null, null);
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();
    public final StateHolder state = new StateHolder(ConfigDefaults.DEFAULT_CONFIG);

    // Compile-only shape of the configuration value this never-loaded holder starts from (private to its
    // library); nothing loads this class, and it throws.
    public static final class ConfigState {
        public ConfigState(boolean enabled, Object first, Object second) {
            throw new UnsupportedOperationException();
        }
    }
}
