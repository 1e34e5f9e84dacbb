/*
 * Three overloads forward to coerceIn and return the value limited to the range from minimum to
 * maximum. For example, clamp(12, 0, 10) gives 10. A minimum above the maximum makes coerceIn
 * throw.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/** kotlin.ranges.RangesKt.coerceIn under the name the code uses. */
public final class RangeMath {
    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static double clamp(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
