package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Starting values of a new edge strip's settings. */
public final class BallDefaults {
    /** No apps listed for auto-hide. */
    public static final List<String> primary = new ArrayList<>();
    /** No apps listed for auto-show. */
    public static final List<String> secondary = new ArrayList<>();

    /** The same dp value for each display rotation (2 shares 0's slot). */
    public static Map<Integer, Integer> sizeMap(int dp) {
        Map<Integer, Integer> map = new HashMap<>();
        map.put(0, dp);
        map.put(1, dp);
        map.put(3, dp);
        return map;
    }
}
