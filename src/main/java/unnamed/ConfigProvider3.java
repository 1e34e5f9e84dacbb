package unnamed;

/**
 * Singleton supplier of one ConfigStore wrapped in a LazyHolder. warmUp simply calls get on the
 * instance.
 */
public final class ConfigProvider3 implements ValueSupplier {
    public static final ConfigProvider3 INSTANCE = new ConfigProvider3();

    public final LazyHolder holder;

    public ConfigProvider3() {
        ConfigStore holder = new ConfigStore();
        this.holder = new LazyHolder(holder);
    }

    public static void warmUp() {
        ConfigProvider3.INSTANCE.get();
    }

    @Override
    public final Object get() {
        return (ConfigStore) holder.value;
    }
}
