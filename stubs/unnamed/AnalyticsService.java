package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Compile-only shape of Play services measurement's central service object (obfuscated inside
 * play-services-measurement): it counts the components made for it and those initialized. Only
 * never-constructed copies of measurement components name it (DeferredInitializer,
 * ServiceIdleTask); nothing constructs it.
 */
public final class AnalyticsService {
    public int componentCount;
    public AtomicInteger initializedCount;

    private AnalyticsService() {
        throw new UnsupportedOperationException();
    }
}
