package unnamed;

/**
 * Compile-only shape of Play services measurement's component base (obfuscated there): the service it serves. Only
 * the never-constructed DeferredInitializer extends it; it throws.
 */
public abstract class ServiceComponent {
    public final Object service;

    protected ServiceComponent(AnalyticsService service) {
        throw new UnsupportedOperationException();
    }
}
