package unnamed;

import java.util.Map;

/**
 * Compile-only shape of a library's cached configuration store under a shrunk name (as Play
 * services measurement keeps remote configs per app): configs by key, applied or loaded on demand,
 * with a bounded cache of results. Nothing in the build constructs it; each body throws
 * UnsupportedOperationException.
 */
public class ConfigStore {
    public Map configs;
    public BoundedCache resultCache;

    public ConfigStore() {
        throw new UnsupportedOperationException();
    }

    public void checkState() {
        throw new UnsupportedOperationException();
    }

    public void applyConfig(String key, Object config) {
        throw new UnsupportedOperationException();
    }

    public void loadConfig(String key) {
        throw new UnsupportedOperationException();
    }
}
