package unnamed;

/**
 * Adds nothing to ScopedMeasurer; it only passes the config on.
 */
public final class DelegatingRoot extends ScopedMeasurer {
    public DelegatingRoot(WrapperConfig wrapperConfig) {
        super(wrapperConfig);
    }
}
