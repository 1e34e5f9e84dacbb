package unnamed;

/**
 * Implementations supply a single wc1 through getConfig.
 */
public interface ConfigProvider2 {
    wc1 getConfig();
}
