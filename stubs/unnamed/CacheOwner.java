package unnamed;

/**
 * Compile-only shape of a memory cache owner that ComponentCallbacks2 trims (MemoryTrimListener;
 * like Compose UI's resource caches, trimmed under the owner's lock) and that cache keys name.
 * Nothing constructs it.
 */
public abstract class CacheOwner {
    public Trimmable cache;

    /** The cache that is trimmed on memory pressure. */
    public interface Trimmable {
        void trim();
    }
}
