/*
 * Responds to each ComponentCallbacks2 notification (configuration change, low memory, trim
 * request) the same way, by trimming the owner's cache. The configuration and trim level are
 * ignored.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimListener implements ComponentCallbacks2 {
    public final CacheOwner owner;

    public MemoryTrimListener(CacheOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        CacheOwner cache = this.owner;

        // The owner's monitor is held while trimming, so the trim cannot interleave with other
        // code that synchronizes on the same owner.
        synchronized (cache) {
            cache.cache.trim();
        }
    }

    @Override
    public final void onLowMemory() {
        CacheOwner cache = this.owner;

        synchronized (cache) {
            cache.cache.trim();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        CacheOwner cache = this.owner;

        synchronized (cache) {
            cache.cache.trim();
        }
    }
}
