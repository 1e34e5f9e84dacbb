package unnamed;

import java.util.Map;

/**
 * Compile-only shape of an obfuscated library class as NotContainedPredicate (its map l) and StreamTask
 * (its m, which posts a keyed task) use it; nothing constructs it, and m throws.
 */
public class ca4 {
    public Map l;

    public void m(String key, Object task) {
        throw new UnsupportedOperationException();
    }
}
