/*
 * Converts packed colours between two RGB colour spaces with one 3x3 matrix that is fixed at
 * construction. The constructor combines the source's RGB-to-XYZ matrix with the target's
 * XYZ-to-RGB matrix. When the two white points differ, it first adapts each side to the D50 white
 * with the Bradford values from WrapperHolder. convert decodes each source component with the
 * source's decode curve and applies the matrix. It then re-encodes the result with the target's
 * encode curve and packs it, with alpha unchanged, in the target space.
 */
package unnamed;

public final class ColorSpaceTransform extends ColorSpaceBase {
    public final ColorSpaceRgb source;
    public final ColorSpaceRgb target;
    public final float[] matrix;

    public ColorSpaceTransform(ColorSpaceRgb source, ColorSpaceRgb target) {
        super(target, source, target, null);
        this.source = source;
        this.target = target;
        float[] adaptation = (float[]) Adaptations.BRADFORD.value;
        ReferenceWhite sourceWhite = source.whitePoint;
        float[] sourceToXyz = source.toXyzMatrix;
        ReferenceWhite targetWhite = target.whitePoint;
        float[] targetFromXyz = target.fromXyzMatrix;
        float[] result;
        // With equal white points no adaptation is needed. The product reads right to left: source
        // RGB goes to XYZ, then XYZ goes to target RGB.
        if (ColorMath.sameWhitePoint(sourceWhite, targetWhite)) {
            result = ColorMath.multiply3x3(targetFromXyz, sourceToXyz);
        } else {
            float[] sourceWhiteXyz = sourceWhite.toXyz();
            float[] targetWhiteXyz = targetWhite.toXyz();
            // d50 is used only in the sameWhitePoint checks. The adaptation itself uses the
            // literal D50 XYZ values below.
            ReferenceWhite d50 = StandardIlluminants.D50;
            // Adapt both sides to the D50 reference white (XYZ values below) before combining.
            float[] adaptedSource = !ColorMath.sameWhitePoint(sourceWhite, d50)
                    ? ColorMath.multiply3x3(ColorMath.chromaticAdaptation(adaptation, sourceWhiteXyz,
                            new float[]{0.964212F, 1.0F, 0.825188F}), sourceToXyz)
                    : sourceToXyz;
            // For a target white other than D50, the target's RGB-to-XYZ matrix is adapted to D50
            // and inverted, so it maps D50 XYZ to target RGB. Otherwise fromXyzMatrix is used as
            // it is.
            result = ColorMath.multiply3x3(!ColorMath.sameWhitePoint(targetWhite, d50)
                    ? ColorMath.inverse3x3(ColorMath.multiply3x3(ColorMath.chromaticAdaptation(adaptation,
                            targetWhiteXyz, new float[]{0.964212F, 1.0F, 0.825188F}), target.toXyzMatrix))
                    : targetFromXyz, adaptedSource);
        }

        // The matrix is column-major, as convert indexes it: elements 0, 1 and 2 form the first
        // column.
        this.matrix = result;
    }

    @Override
    public final long convert(long color) {
        float red = ColorLongs.red(color);
        float green = ColorLongs.green(color);
        float blue = ColorLongs.blue(color);
        float alpha = ColorLongs.alpha(color);
        // The curves are evaluated in double and narrowed back to float for the matrix step.
        TransferCurve decode = this.source.decodeCurve;
        float linearRed = (float) decode.evaluate(red);
        float linearGreen = (float) decode.evaluate(green);
        float linearBlue = (float) decode.evaluate(blue);
        float[] matrix = this.matrix;
        // outRed = m0·r + m3·g + m6·b. With the identity matrix {1,0,0,0,1,0,0,0,1}, the linear
        // values pass through unchanged.
        float outRed = matrix[6] * linearBlue + (matrix[3] * linearGreen + matrix[0] * linearRed);
        float outGreen = matrix[7] * linearBlue + (matrix[4] * linearGreen + matrix[1] * linearRed);
        float outBlue = matrix[8] * linearBlue + (matrix[5] * linearGreen + matrix[2] * linearRed);
        ColorSpaceRgb target = this.target;
        // All three outputs use the target's encodeCurve, and pack receives alpha exactly as it
        // was read.
        float encodedRed = (float) target.encodeCurve.evaluate(outRed);
        TransferCurve encode = target.encodeCurve;
        return ColorPacking.pack(encodedRed, (float) encode.evaluate(outGreen), (float) encode.evaluate(outBlue),
                alpha, target);
    }

    /** Compile-only shape of Compose's chromatic adaptation methods; Bradford's matrix is WrapperHolder's. */
    public static final class Adaptations {
        public static final WrapperHolder BRADFORD = WrapperHolder.BRADFORD;
    }

    /** Compile-only shape of Compose's standard illuminants. */
    public static final class StandardIlluminants {
        public static ReferenceWhite D50;
    }

    /** Compile-only shape of Compose's packed colour accessors (Color's component getters). */
    public static final class ColorLongs {
        public static float red(long color) {
            throw new UnsupportedOperationException();
        }

        public static float green(long color) {
            throw new UnsupportedOperationException();
        }

        public static float blue(long color) {
            throw new UnsupportedOperationException();
        }

        public static float alpha(long color) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of Compose's Color(red, green, blue, alpha, colorSpace) packing. */
    public static final class ColorPacking {
        public static long pack(float red, float green, float blue, float alpha, ColorSpaceRgb colorSpace) {
            throw new UnsupportedOperationException();
        }
    }
}
