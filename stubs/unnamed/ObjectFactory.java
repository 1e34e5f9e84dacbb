package unnamed;

import java.io.File;

/**
 * Compile-only shape of a name the left-out copies give to several library pieces: the factory
 * interface DefaultPolicies implements, and okio's Path.get(File) that DiskCacheWriter calls (as the
 * caller's own path shape). PoolingFrame builds an object pool under this name: a class, so it keeps
 * its own shape nested. Nothing implements it here, and its method throws.
 */
public interface ObjectFactory {
    static <T> T pathOf(File directory) {
        throw new UnsupportedOperationException();
    }
}
