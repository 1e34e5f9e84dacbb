/*
 * Stores option values in a map keyed by Option and serves them with a fallback to each option's
 * default. The disk cache digest is fed each entry in the map's index order. Equality and hash
 * follow the map's contents, so two Options holding equal entries are equal keys.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option.CacheKeyUpdater;

import java.security.MessageDigest;

/**
 * A {@link Key} that holds option values. The cache key digest covers each option's key bytes
 * and its value.
 */
public final class Options implements Key {
    public final un0 values = new un0(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest depends on iteration order, so two Options with the same entries must iterate
        // alike to produce the same digest.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = (Option<?>) values.f(i);
            Object value = values.j(i);
            CacheKeyUpdater cacheKeyUpdater = key.cacheKeyUpdater;
            // Key bytes are encoded once with Key.CHARSET and kept on the Option. The field is
            // volatile, so a thread sees either null, and encodes again, or a fully built array.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Key.CHARSET);
            }

            cacheKeyUpdater.update(
                key.keyBytes,
                value,
                messageDigest
            );
        }
    }

    public final <T> T c(Option<T> option) {
        // containsKey is checked rather than a null result, so an option explicitly stored as null
        // returns null, not its default. An absent option returns defaultValue.
        return (this.values.containsKey(option)) ? (T) this.values.get(option) : option.defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof Options) && values.equals(((Options) o).values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + this.values + '}';
    }

    /** Glide's hash-code-caching array map under the made-up name: f is keyAt, j is valueAt. */
    public static final class un0 extends ArrayMap<Object, Object> {
        public un0(int capacity) {
            super(capacity);
        }

        public final Object f(int index) {
            return keyAt(index);
        }

        public final Object j(int index) {
            return valueAt(index);
        }
    }

    /** The shape of Glide's option (com.bumptech.glide.load.Option keeps these fields private). */
    public static final class Option<T> {
        public final String key;
        public final T defaultValue;
        public final CacheKeyUpdater<T> cacheKeyUpdater;
        public volatile byte[] keyBytes;

        public Option(String key, T defaultValue, CacheKeyUpdater<T> cacheKeyUpdater) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.cacheKeyUpdater = cacheKeyUpdater;
        }
    }
}
