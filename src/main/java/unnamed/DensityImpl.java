/*
 * Converts between pixels and density-independent units using a fixed density and font scale. toPx
 * multiplies by density and the two toDp forms divide by it; with density 2.0, toPx(8) is 16 and
 * toDp(16) is 8. The remaining conversions hand this object to IntentFactory. Two instances are
 * equal when both floats match under Float.compare, so NaN equals NaN but 0.0 and -0.0 differ.
 * hashCode uses the same bit patterns, which keeps it consistent with equals.
 */
package unnamed;

public final class DensityImpl implements DensityConverter {

    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final int roundToPx(float f) {
        return IntentFactory.roundToPx(this, f);
    }

    @Override
    public final long toSp(float px) {
        // The pixel value is first turned into dp, then IntentFactory turns that dp into the
        // returned long.
        return IntentFactory.toSp(this, toDp(px));
    }

    @Override
    public final float toPx(float sp) {
        return getDensity() * sp;
    }

    @Override
    public final float intToDp(int px) {
        return px / getDensity();
    }

    @Override
    public final float toDp(float p0) {
        return p0 / getDensity();
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    @Override
    public final long toSize(long sp) {
        return IntentFactory.toSize(sp, this);
    }

    @Override
    public final float spToPx(long sp) {
        return IntentFactory.spToPx(sp, this);
    }

    @Override
    public final long toDpSize(long px) {
        return IntentFactory.toDpSize(px, this);
    }

    @Override
    public final float spToDp(long px) {
        return IntentFactory.spToDp(px, this);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else {
            Float thisDensity;
            Float objDensity;
            if (!(obj instanceof DensityImpl)) {
                result = false;
            } else {
                thisDensity = density;
                objDensity = ((DensityImpl) obj).density;
                result = Float.compare(thisDensity, objDensity) == 0
                        && Float.compare(fontScale, ((DensityImpl) obj).fontScale) == 0;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(fontScale)
                + Float.floatToIntBits(density) * 31;
    }

    @Override
    public final String toString() {
        return CameraStateUtils.appendAndClose(new StringBuilder("DensityImpl(density=").append(density).append(", fontScale="), fontScale, ')');
    }
}
