/*
 * Forwards a string to LockTouchScreenBinding.apply only when it differs from the last string
 * applied. The last value is kept in a binding object that also holds the init params and a tag.
 */
package unnamed;

import java.util.Objects;

public final class ValueCacheUpdater {
    public final CacheOwner owner;
    public final LockTouchScreenBinding cache;

    public ValueCacheUpdater(CacheOwner cacheOwner, InitParams initParams) {
        this.owner = cacheOwner;
        LockTouchScreenBinding binding = new LockTouchScreenBinding();
        binding.currentValue = null;
        binding.tag = null;
        binding.params = initParams;
        this.cache = binding;
    }

    public final void update(String str) {
        LockTouchScreenBinding cache = this.cache;

        // Locking the binding makes the compare-and-apply step atomic, so two threads passing the
        // same new value apply it only once. Because currentValue starts null and Objects.equals
        // treats two nulls as equal, a first update with null is skipped.
        synchronized (cache) {
            String str2 = (String)cache.currentValue;
            
            boolean same = Objects.equals(str2, str);
            
            if (!same) {
                LockTouchScreenBinding.apply((InitParams)cache.params, str, (String)cache.tag);
                cache.currentValue = str;
            }
        }
    }
}
