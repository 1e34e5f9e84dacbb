package unnamed;

/** How FeatureHelper starts a service: a persistent feature is left pending when the start is refused. */
public enum ServiceMode {
    NONE,
    PERSISTENT_FEATURE
}
