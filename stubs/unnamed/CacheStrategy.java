package unnamed;

/**
 * Compile-only shape of Coil's image data source (coil.decode.DataSource, a final enum, so it can't
 * be extended): where a loaded image came from. Users compare it with MEMORY_CACHE only.
 */
public enum CacheStrategy {
    MEMORY_CACHE
}
