package unnamed;

/**
 * kind 0 clamps the encode curve's output to the range. Other kinds clamp the input before
 * decoding, so with range [0, 1] an input of 1.5 decodes as 1.0.
 */
public final class ClampedCurveFunction implements DoubleCurve {
    public final int kind;
    public final ColorSpaceRgbSpec curve;

    public ClampedCurveFunction(ColorSpaceRgbSpec colorSpaceRgbSpec, int kind) {
        this.kind = kind;
        this.curve = colorSpaceRgbSpec;
    }

    @Override
    public final double evaluate(double value) {
        switch (kind) {
            case 0: {
                ColorSpaceRgbSpec colorSpaceRgbSpec = this.curve;
                return RangeMath.clamp(colorSpaceRgbSpec.encodeCurve.evaluate(value), colorSpaceRgbSpec.minValue, colorSpaceRgbSpec.maxValue);
            }
            default: {
                ColorSpaceRgbSpec colorSpaceRgbSpec = this.curve;
                return colorSpaceRgbSpec.decodeCurve.evaluate(RangeMath.clamp(value, colorSpaceRgbSpec.minValue, colorSpaceRgbSpec.maxValue));
            }
        }
    }

    // Compile-only shape: Compose UI's RGB colour space as the clamped curves read it (its encode and
    // decode transfer functions and its component range), internal to Compose; nothing constructs it.
    public abstract static class ColorSpaceRgbSpec {
        public DoubleCurve encodeCurve;
        public DoubleCurve decodeCurve;
        public float minValue;
        public float maxValue;
    }
}
