package unnamed;

public abstract class FloatFormat {
    public static final ContextHolder FORMATTER_20;
    public static final ContextHolder FORMATTER_21;

    static {
        LambdaBody body = new LambdaBody(20, (byte) 0);
        FORMATTER_20 = new ContextHolder(681713152, body, false);
        LambdaBody body2 = new LambdaBody(21, (byte) 0);
        FORMATTER_21 = new ContextHolder(-1463427971, body2, false);
    }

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

    // Shapes of what FORMATTER_20 and FORMATTER_21 hold, under the first commit's names: Compose's
    // composable-lambda holder (ComposableLambdaImpl: a key, the body, whether it is tracked) and the
    // bodies, kinds 20 and 21 of a merged lambda class that this commit doesn't have. They are built
    // when the class loads and only keep what they are given; nothing reads or invokes them.
    public static final class LambdaBody {
        public final int kind;

        public LambdaBody(int kind, byte flags) {
            this.kind = kind;
        }
    }

    public static final class ContextHolder {
        public final int key;
        public final LambdaBody body;
        public final boolean tracked;

        public ContextHolder(int key, LambdaBody body, boolean tracked) {
            this.key = key;
            this.body = body;
            this.tracked = tracked;
        }
    }
}
