package unnamed;

/**
 * Compile-only shape of Play services measurement's flag constants (obfuscated inside
 * play-services-measurement): typed flags read with a fallback value. Only never-constructed
 * copies of measurement internals read them (FeatureFlagHelper, RetryBackoff); its bodies throw.
 */
public final class AnalyticsFlags {
    public static Flag<String> HOST_TEMPLATE;
    public static Flag<String> ALLOWED_LIST;
    public static Flag<Long> INITIAL_DELAY;
    public static Flag<Long> MAX_DELAY;

    private AnalyticsFlags() {
    }

    /** A flag whose value, or the given fallback, get returns. */
    public static final class Flag<V> {
        private Flag() {
            throw new UnsupportedOperationException();
        }

        public V get(V fallback) {
            throw new UnsupportedOperationException();
        }
    }
}
