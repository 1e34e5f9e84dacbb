/*
 * Both kind constants hold the same EmptySets instance. buildPairMap passes four pairs, with keys
 * 0 to 3 each paired with the same boxed value, to MapUtils.mapOf; for example, value 7 gives
 * (0,7), (1,7), (2,7) and (3,7).
 */
package unnamed;

import java.util.Map;

public abstract class MapFactory {

    public static final EmptySets DEFAULT_KIND;
    public static final EmptySets FALLBACK_KIND;

    public static Map buildPairMap(int value) {
        return MapUtils.mapOf(
                new StringPair(0, Integer.valueOf(value)),
                new StringPair(1, Integer.valueOf(value)),
                new StringPair(2, Integer.valueOf(value)),
                new StringPair(3, Integer.valueOf(value))
        );
    }

    static {
        EmptySets emptySets = EmptySets.INSTANCE;
        DEFAULT_KIND = emptySets;
        FALLBACK_KIND = emptySets;
    }
}
