package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FloatFormat {
    // FORMATTER_20 and FORMATTER_21: composable lambdas (kinds 20 and 21 of a merged lambda class
    // that isn't in the tree), never read

    /**
     * Rounds to one decimal place, because max is always 1. For example, 2.36f gives 23.6,
     * truncated to 23 with fraction 0.6, rounded up to 24, giving "2.4". A negative input has a
     * negative fraction and is not rounded up: -2.36 gives "-2.3".
     */
    public static final String formatFloat(float f) {
        int i;
        // NaN and the infinities return fixed strings before any arithmetic.
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        int max = Math.max(1, 0);
        float f2 = (float) Math.pow(10.0d, max);
        float f3 = f * f2;
        int i2 = (int) f3;
        float f4 = f3 - i2;
        if (f4 >= 0.5f) {
            i = i2 + 1;
        } else {
            i = i2;
        }
        float f5 = i / f2;
        return max > 0 ? String.valueOf(f5) : String.valueOf((int) f5);
    }
}
