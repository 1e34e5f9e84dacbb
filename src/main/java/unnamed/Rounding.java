package unnamed;

/** kotlin.math.MathKt.roundToInt under the name the code uses. */
public final class Rounding {
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
