package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's range and math functions (kotlin.ranges.RangesKt, kotlin.math.MathKt) under the names the code uses. */
public final class MathUtils {
    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** A value brought into the range from..to, as a slider takes it. */
    public static float mapValue(float value, float from, float to) {
        return RangesKt.coerceIn(value, from, to);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
