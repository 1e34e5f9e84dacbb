package unnamed;

/**
 * Compile-only shape of the key base that CacheKey extends (a cache owner's keyed entry in a library
 * copy that nothing constructs); CacheKey overrides only equals and hashCode. It adds nothing.
 */
public abstract class AbstractKey {
}
