package unnamed;

/** kotlin.ranges.RangesKt under the name the code uses. */
public final class NumberRanges {
    public static int coerceIn(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
