/*
 * Holds a dx/dy pair of float offsets as a path segment, passing 3 to PathSegment, with equality,
 * hashing and text all based on both floats.
 */
package unnamed;

public final class RelativeMoveTo extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo that = (RelativeMoveTo) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the floatToIntBits hash below.
        return Float.compare(dx, that.dx) == 0 &&
                Float.compare(dy, that.dy) == 0;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        // h starts at 0, so the result is bits(dx) * 31 + bits(dy), with int overflow wrapping.
        h = h * 31 + Float.floatToIntBits(dx);
        h = h * 31 + Float.floatToIntBits(dy);
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("RelativeMoveTo(");
        result.append("dx=");
        result.append(dx);
        result.append(", ");
        result.append("dy=");
        result.append(dy);
        result.append(')');
        return result.toString();
    }
}
