package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Starting values of a new edge strip's settings. */
public final class BallDefaults {
    /** No apps listed for auto-hide. */
    public static final Set<String> primary = new LinkedHashSet<>();
    /** No apps listed for auto-show. */
    public static final Set<String> secondary = new LinkedHashSet<>();

    /** The same dp value for each display rotation (2 shares 0's slot). */
    public static Map<Integer, Integer> sizeMap(int dp) {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, dp);
        map.put(1, dp);
        map.put(3, dp);
        return map;
    }
}
