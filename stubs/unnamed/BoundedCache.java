package unnamed;

/**
 * Compile-only shape of a library's size-bounded LRU cache (as androidx.collection.LruCache, with a
 * three-argument put), which MemoryCacheLruCache extends and ConfigStore holds; its lock and entry
 * map are read directly. Nothing constructs it; each body throws UnsupportedOperationException.
 */
public class BoundedCache {
    public Object lock;
    public Object entries;

    public BoundedCache(int maxSize) {
        throw new UnsupportedOperationException();
    }

    public Object get(Object key) {
        throw new UnsupportedOperationException();
    }

    public void put(Object key, Object value, Object previous) {
        throw new UnsupportedOperationException();
    }

    public int sizeOf(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
}
