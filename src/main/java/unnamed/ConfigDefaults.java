package unnamed;

public final class ConfigDefaults {
    /**
     * Declared before INSTANCE, so it is already set when INSTANCE builds its state holder.
     */
    public static final ConfigState DEFAULT_CONFIG = new ConfigState(true, null, null);
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();
    public final StateHolder state = new StateHolder(ConfigDefaults.DEFAULT_CONFIG);

}
