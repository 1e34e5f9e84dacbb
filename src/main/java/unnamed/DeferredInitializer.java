/*
 * Base for components of an AnalyticsService: construction increments the service's
 * componentCount, initialize() runs the subclass hook once, and checkInitialized() reports use
 * before that.
 */
package unnamed;

public abstract class DeferredInitializer extends ServiceComponent {
    public boolean initialized;

    public DeferredInitializer(AnalyticsService service) {
        super(service);
        ((AnalyticsService) this.service).componentCount++;
    }

    public abstract boolean onInitialize();

    public final void initialize() {
        if (this.initialized) {
            CoroutineErrors.illegalState("Can't initialize twice");
            return;
        }
        // If onInitialize() returns true, initialized stays false and initialize() may be called
        // again.
        if (!onInitialize()) {
            AnalyticsService analyticsService = (AnalyticsService) this.service;
            analyticsService.initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            CoroutineErrors.illegalState("Not initialized");
        }
    }
}
