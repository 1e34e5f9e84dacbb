package unnamed;

/** kotlin.ranges.RangesKt under its short name: h = coerceIn. */
public final class fb8 {
    public static float h(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
