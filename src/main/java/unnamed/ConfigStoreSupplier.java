/*
 * Singleton supplier that builds one ConfigStore in its constructor and wraps it in a LazyHolder.
 * get returns holder.value cast to ConfigStore, and warmUp calls get on INSTANCE.
 */
package unnamed;

public final class ConfigStoreSupplier implements ValueSupplier {
    public static final ConfigStoreSupplier INSTANCE = new ConfigStoreSupplier();

    public final LazyHolder holder;

    public ConfigStoreSupplier() {
        ConfigStore holder = new ConfigStore();
        this.holder = new LazyHolder(holder);
    }

    public static void warmUp() {
        ConfigStoreSupplier.INSTANCE.get();
    }

    @Override
    public final Object get() {
        return (ConfigStore) holder.value;
    }
}
