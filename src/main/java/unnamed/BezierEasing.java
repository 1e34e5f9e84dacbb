/*
 * Builds, once at class load, a 101-entry table of a cubic Bezier easing curve sampled at x = 0,
 * 0.01, ..., 1, and evaluate reads that table back by linear interpolation between neighbouring
 * samples. For each sample, the static block bisects on the curve parameter until the curve's x is
 * within 0.00001 of the target, then stores the curve's y at that parameter.
 */
package unnamed;

/**
 * An easing function whose value will follow a bezier curve from 0 to 1 in the range [0, 1].
 */
public abstract class BezierEasing {

    /**
     * Public and mutable; entry i is the eased value at x = i/100, and samples[100] is set to 1
     * after the loop.
     */
    public static final float[] samples = new float[101];

    public static CurvePoint evaluate(float x) {
        float y = 1;
        float slope = 0;
        x = RangeUtils.clamp(x, 0, 1);

        // For example, x = 0.253 gives index 25, the segment 0.25 to 0.26 and a slope of
        // (samples[26] - samples[25]) / 0.01. x = 1 gives index 100, which skips the block and
        // answers y = 1 with slope 0.
        int index = (int) (x * 100);
        if (index < 100) {
            float tStart = index / 100F;
            float tEnd = (index + 1) / 100F;
            slope = (samples[index + 1] - samples[index]) / (tEnd - tStart);
            y = IntentFactory.interpolate(x, tStart, slope, samples[index]);
        }
        return new CurvePoint(y, slope);
    }

    static {
        float[] u = new float[101];
        float lo = 0;
        float lo2 = 0;
        // lo is not reset between samples, because the targets rise with i and the curve's x rises
        // with t, so the previous root is a valid lower bound; only hi restarts at 1.
        for (int i = 0; i < 100; i++) {
            float v = i / 100F;
            float hi = 1;
            float t;
            float x;
            float t3;
            float t4;
            // Bisection search for the curve parameter whose x matches v
            while (true) {
                t = (hi - lo) / 2 + lo;

                x = 1 - t;
                t3 = t * 3 * x;
                t4 = t * t * t;
                float dt1 = (t * 0.35000002F + x * 0.175F) * t3 + t4;

                if (Math.abs(dt1 - v) < 0.00001D)
                    break;

                if (dt1 > v)
                    hi = t;
                else
                    lo = t;
            }

            samples[i] = (x * 0.5F + t) * t3 + t4;

            hi = 1;
            float p;
            float q;
            float p3;
            float p4;
            while (true) {
                p = (hi - lo2) / 2 + lo2;

                q = 1 - p;
                p3 = p * 3 * q;
                p4 = p * p * p;
                float dt2 = (q * 0.5F + p) * p3 + p4;
                if (Math.abs(dt2 - v) < 0.00001D)
                    break;

                if (dt2 > v)
                    hi = p;
                else
                    lo2 = p;
            }

            u[i] = (p * 0.35000002F + q * 0.175F) * p3 + p4;
        }
        u[100] = 1;
        samples[100] = 1;
    }

    // Compile-only shape: the point (value and slope) that evaluate answers, a motion library's
    // internal; nothing here calls evaluate. RangeUtils hands on to androidx.core's clamp.
    public static final class CurvePoint {
        public CurvePoint(float value, float slope) {
            throw new UnsupportedOperationException();
        }
    }

    static final class RangeUtils {
        static float clamp(float value, float min, float max) {
            return androidx.core.math.MathUtils.clamp(value, min, max);
        }
    }
}
