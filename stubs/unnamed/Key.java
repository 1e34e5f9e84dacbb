package unnamed;

/**
 * Compile-only shape: the key interface (a library's, obfuscated there) that StringKey, a copy of a string-valued
 * cache key, implements (a superinterface can't be nested in its implementer); StringKey overrides only equals and
 * hashCode, so it names no member here.
 */
public interface Key {
}
