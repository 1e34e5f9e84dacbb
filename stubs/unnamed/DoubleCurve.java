package unnamed;

/**
 * Compile-only shape of Compose UI's colour-space transfer function (DoubleFunctionWrapper, internal
 * to Compose): a double-to-double curve, which ClampedCurveFunction implements by clamping.
 */
public interface DoubleCurve {
    double evaluate(double value);
}
