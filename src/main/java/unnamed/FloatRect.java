package unnamed;

/**
 * Immutable float rectangle given by its left, top, right and bottom edges; its helpers return new
 * rectangles and never change this one. Two methods pack a pair of floats into one long, the first
 * in the high 32 bits and the second in the low 32, and translatePacked unpacks an offset laid out
 * the same way. equals compares each edge with Float.compare, so NaN equals NaN and 0.0 differs
 * from -0.0.
 */
public final class FloatRect {
    public static final FloatRect ZERO;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    static {
        ZERO = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public FloatRect(float arg2, float arg3, float arg4, float arg5) {
        this.left = arg2;
        this.top = arg3;
        this.right = arg4;
        this.bottom = arg5;
    }

    public long packedCenter() {
        // Packs the midpoint x high and y low: edges 0, 2, 10, 6 give x 5 and y 4. The mask stops
        // a negative y bit pattern from sign-extending over the x half.
        return ((long)Float.floatToRawIntBits(this.left + (this.right - this.left) / 2f)) << 32 | 0xffffffffL & ((long)Float.floatToRawIntBits(this.top + (this.bottom - this.top) / 2f));
    }

    public long packedSize() {
        return ((long)Float.floatToRawIntBits(this.right - this.left)) << 32 | 0xffffffffL & ((long)Float.floatToRawIntBits(this.bottom - this.top));
    }

    public FloatRect intersect(FloatRect a) {
        // Disjoint inputs give an inverted result that isEmpty reports as empty: (0,0,2,2) and
        // (3,3,5,5) yield (3,3,2,2).
        return new FloatRect(Math.max(this.left, a.left), Math.max(this.top, a.top), Math.min(this.right, a.right), Math.min(this.bottom, a.bottom));
    }

    public boolean isEmpty() {
        // A zero-width or zero-height rectangle counts as empty, as does an inverted one.
        if (this.left >= this.right | this.top >= this.bottom) {
            return true;
        }

        return false;
    }

    public boolean overlaps(FloatRect a) {
        // Strict comparisons mean two rectangles that only share an edge do not overlap.
        if (!(this.left < a.right & a.left < this.right & this.top < a.bottom & a.top < this.bottom)) {
            return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof FloatRect)) {
            return false;
        }

        if(Float.compare(this.left, ((FloatRect)o).left) != 0) {
            return false;
        }

        if(Float.compare(this.top, ((FloatRect)o).top) != 0) {
            return false;
        }

        if(Float.compare(this.right, ((FloatRect)o).right) != 0) {
            return false;
        }

        return Float.compare(this.bottom, ((FloatRect)o).bottom) == 0;
    }

    public FloatRect translate(float f, float g) {
        return new FloatRect(f + this.left, g + this.top, f + this.right, g + this.bottom);
    }

    public FloatRect translatePacked(long l) {
        // The high 32 bits hold the x offset added to left and right; the low 32 bits hold the y
        // offset added to top and bottom.
        return new FloatRect(Float.intBitsToFloat(((int)(l >> 32))) + this.left, Float.intBitsToFloat(((int)(l & 0xffffffffL))) + this.top, this.right + Float.intBitsToFloat(((int)(l >> 32))), this.bottom + Float.intBitsToFloat(((int)(l & 0xffffffffL))));
    }

    @Override
    public int hashCode() {
        // floatToIntBits maps every NaN to one bit pattern, matching the NaN handling of
        // Float.compare in equals, so equal rectangles hash alike.
        return Float.floatToIntBits(this.bottom) + ((Float.floatToIntBits(this.left) * 0x1f + Float.floatToIntBits(this.top)) * 0x1f + Float.floatToIntBits(this.right)) * 0x1f;
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + FloatFormat.formatFloat(this.left) + ", " + FloatFormat.formatFloat(this.top) + ", " + FloatFormat.formatFloat(this.right) + ", " + FloatFormat.formatFloat(this.bottom) + ")";
    }
}
