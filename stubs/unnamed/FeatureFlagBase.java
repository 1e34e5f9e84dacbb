package unnamed;

/**
 * Compile-only shape of the base of Play services measurement's feature-gate helper (obfuscated there): its stores
 * of config flags, app records and overrides. Only the never-constructed FeatureFlagHelper extends it; it throws.
 */
public abstract class FeatureFlagBase {
    protected FeatureFlagBase(AppMeasurementService service) {
        throw new UnsupportedOperationException();
    }

    protected final ConfigFlagStore getConfigStore() {
        throw new UnsupportedOperationException();
    }

    protected final AppStore getAppStore() {
        throw new UnsupportedOperationException();
    }

    protected final GateStore getGateStore() {
        throw new UnsupportedOperationException();
    }

    /** The stored config flags and host prefixes. */
    public abstract static class ConfigFlagStore {
        public abstract ConfigFlag getFlag(String featureKey);

        public abstract String getHostPrefix(String featureKey);
    }

    /** A stored config flag with its rollout percentage. */
    public abstract static class ConfigFlag {
        public abstract boolean isEnabled();

        public abstract Rollout getRollout();
    }

    public abstract static class Rollout {
        public abstract int getPercent();
    }

    /** The stored app records. */
    public abstract static class AppStore {
        public abstract AppInfo getAppInfo(String featureKey);
    }

    public abstract static class AppInfo {
        public abstract String getId();
    }

    /** The override gates. */
    public abstract static class GateStore {
        public abstract boolean isInOverride(String featureKey, String appId);
    }
}
