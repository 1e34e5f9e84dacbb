/*
 * Bounded cache with two behaviours, chosen by kind at construction. Kind 1 is built from a
 * ConfigStore with capacity 20. Its get applies or loads the store's snapshot for a string key,
 * then reads the matching result from a copy of the store's result cache. Kind 0 is built with a
 * caller's size and a TransitionSpec; its puts go into the spec's weak bitmap cache, and each
 * entry is weighed by its sampleSize. Any operation a kind does not override falls through to
 * BoundedCache.
 */
package unnamed;

import android.text.TextUtils;

import coil.memory.MemoryCache.Key;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MemoryCacheLruCache extends BoundedCache {
    /**
     * Selects the branch in get, put and sizeOf: 1 for the ConfigStore form, 0 for the
     * TransitionSpec form.
     */
    public final int kind;
    /**
     * Holds the ConfigStore when kind is 1 and the TransitionSpec when kind is 0; each method
     * casts it by kind.
     */
    public final Object target;

    /**
     * Fixed capacity of 20 entries for the config-backed form.
     */
    public MemoryCacheLruCache(ConfigStore store) {
        super(20);
        this.kind = 1;
        this.target = store;
    }

    /**
     * The caller's maxSize bounds the summed sizeOf weights, which for this form are sample sizes.
     */
    public MemoryCacheLruCache(int maxSize, TransitionSpec transitionSpec) {
        super(maxSize);
        this.kind = 0;
        this.target = transitionSpec;
    }

    /**
     * Only kind 1 is special; kind 0 uses the plain BoundedCache lookup.
     */
    @Override
    public Object get(Object object) {
        switch (this.kind) {
            default: {
                return super.get(object);
            }
            case 1: {
                String key = (String) object;
                // Rejects an empty key before the store is touched.
                RuntimeChecksKt.checkNotEmpty(key);
                ConfigStore store = (ConfigStore) this.target;
                // The store's own state check must pass before any of its maps are read.
                store.checkState();
                RuntimeChecksKt.checkNotEmpty(key);
                if (!TextUtils.isEmpty(key)) {
                    ConfigSnapshot config = (ConfigSnapshot) store.configs.get(key);
                    // A result is looked up only when the store holds a snapshot for the key with
                    // at least one entry; a missing or empty snapshot returns null.
                    if (config != null && config.entryCount() != 0) {
                        // Re-applies the stored snapshot when the map holds a non-null one for the
                        // key, otherwise asks the store to load it.
                        if (store.configs.containsKey(key) && store.configs.get(key) != null) {
                            store.applyConfig(key, (ConfigSnapshot) store.configs.get(key));
                        } else {
                            store.loadConfig(key);
                        }
                        // The result is read from the store's result cache, not from this cache.
                        BoundedCache cache = store.resultCache;
                        LinkedHashMap snapshot;
                        // copy the cached entries while holding the cache lock
                        synchronized ((CacheLock) cache.lock) {
                            // The live entry set is read only inside the lock, so writers holding
                            // the same lock cannot change it mid-copy; its size sets the copy's
                            // initial capacity.
                            Set entries = ((LinkedHashMap) ((EntryMap) cache.entries).map).entrySet();
                            int size = entries.size();
                            snapshot = new LinkedHashMap<>(size);
                            Set entriesToCopy = ((LinkedHashMap) ((EntryMap) cache.entries).map).entrySet();
                            for (Map.Entry entry : (Set<Map.Entry>) entriesToCopy) {
                                snapshot.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // Lookup happens on the private copy, outside the lock; a key with no
                        // cached result yields null.
                        return (CachedResult) snapshot.get(key);
                    }
                }
                return null;
            }
        }
    }

    /**
     * Only kind 0 is special; kind 1 stores through BoundedCache as usual.
     */
    @Override
    public void put(Object object, Object object2, Object object3) {
        switch (this.kind) {
            default: {
                super.put(object, object2, object3);
                return;
            }
            // Kind 0 does not call super.put, so the entry lands only in the spec's weak bitmap
            // cache, keyed the same and carrying the bitmap, extras and sample size.
            case 0: {
                MemoryCache$Key key = (MemoryCache$Key) object;
                BitmapWithMetadata value = (BitmapWithMetadata) object2;
                ((WeakBitmapCache) ((TransitionSpec) this.target).weakCache).set(key, value.bitmap, value.extras, value.sampleSize);
            }
        }
    }

    /**
     * Weight of an entry toward maxSize; kind 1 uses the BoundedCache default.
     */
    @Override
    public int sizeOf(Object object, Object object2) {
        switch (this.kind) {
            default: {
                return super.sizeOf(object, object2);
            }
            case 0: {
                // For example, a value with sampleSize 4 counts 4 toward maxSize, so with maxSize
                // 8 two such values fill the cache.
                return ((BitmapWithMetadata) object2).sampleSize;
            }
        }
    }

    // Compile-only shapes: Coil's memory cache key under its binary name (the import names Coil's own),
    // its weak bitmap cache, Play services measurement's config snapshot and cached result, and
    // the LruCache internals (lock, entry map) of BoundedCache; nothing constructs them.
    public static final class MemoryCache$Key {
    }

    public abstract static class WeakBitmapCache {
        public abstract void set(MemoryCache$Key key, android.graphics.Bitmap bitmap, Map extras, int size);
    }

    public abstract static class ConfigSnapshot {
        public abstract int entryCount();
    }

    public static final class CachedResult {
    }

    public static final class CacheLock {
    }

    public static final class EntryMap {
        public Object map;
    }
}
