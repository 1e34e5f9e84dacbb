package unnamed;

/**
 * Compile-only shape of Compose's colour space connector (androidx.compose.ui.graphics.colorspace.Connector) as the
 * never-constructed ColorSpaceTransform (its RGB connector) extends it; the colour space types it names are nested
 * here. It throws if built.
 */
public abstract class ColorSpaceBase {
    protected ColorSpaceBase(ColorSpaceRgb source, ColorSpaceRgb destination, ColorSpaceRgb transformSource, float[] transform) {
        throw new UnsupportedOperationException();
    }

    /** A packed colour of the source space converted into the destination space. */
    public abstract long convert(long color);

    /** An RGB colour space (Compose's Rgb): white point, matrices to and from XYZ, transfer curves. */
    public abstract static class ColorSpaceRgb {
        public ReferenceWhite whitePoint;
        public float[] toXyzMatrix;
        public float[] fromXyzMatrix;
        public TransferCurve decodeCurve;
        public TransferCurve encodeCurve;
    }

    /** A white point (Compose's WhitePoint). */
    public abstract static class ReferenceWhite {
        public abstract float[] toXyz();
    }

    /** A transfer function (Compose's DoubleFunction). */
    public interface TransferCurve {
        double evaluate(double value);
    }
}
