package unnamed;

public final class BorderStrokeSpec {
    public final float width;
    public final BrushSpec brush;

    public BorderStrokeSpec(float f, BrushSpec brushSpec) {
        this.width = f;
        this.brush = brushSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStrokeSpec)) {
            return false;
        }
        BorderStrokeSpec borderStrokeSpec = (BorderStrokeSpec) obj;
        // Width uses DpUtils.areEqual and brush uses equals; hashCode must agree with both.
        if (!DpUtils.areEqual(this.width, borderStrokeSpec.width) || !this.brush.equals(borderStrokeSpec.brush)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Width bits times 31 plus the brush value's hash. Update this together with equals if
        // either field's comparison changes.
        return ColorConstants.hashValue(this.brush.value) + (Float.floatToIntBits(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + DpUtils.format(this.width) + ", brush=" + this.brush + ')';
    }

    // Compile-only shapes: the solid colour brush and Dp's equals and toString (value-class members that Java can't
    // call) that this copy of Compose's BorderStroke names. Nothing constructs it here; their bodies throw.
    public abstract static class BrushSpec {
        public long value;
    }

    public abstract static class DpUtils {
        static boolean areEqual(float dp, float other) {
            throw new UnsupportedOperationException();
        }

        static String format(float dp) {
            throw new UnsupportedOperationException();
        }
    }
}
