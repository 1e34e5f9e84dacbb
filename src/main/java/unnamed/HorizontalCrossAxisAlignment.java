/*
 * A cross-axis alignment that delegates to a horizontal bias: align asks it for an offset with
 * size 0 within space i for the given layout direction, and two instances are equal when
 * IntrinsicChecks.areEqual holds for their bias objects.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends CrossAxisAlignmentBase {
    public final HorizontalBias horizontal;

    public HorizontalCrossAxisAlignment(HorizontalBias horizontalAlignmentLine) {
        this.horizontal = horizontalAlignmentLine;
    }

    @Override
    public final int align(int i, LayoutDirectionValue layoutDirection) {
        return this.horizontal.align(0, i, layoutDirection);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        HorizontalCrossAxisAlignment horizontalCrossAxisAlignment = (HorizontalCrossAxisAlignment) other;
        if (!IntrinsicChecks.areEqual(this.horizontal, horizontalCrossAxisAlignment.horizontal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the bias bits, so instances holding the same HorizontalBias hash alike;
        // different bias objects with an equal bias also collide.
        return Float.floatToIntBits(this.horizontal.bias);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
    }

    // Compile-only shape: Compose's BiasAlignment.Horizontal (its bias and align, on the code's LayoutDirectionValue);
    // nothing constructs this alignment.
    public static final class HorizontalBias {
        /**
         * Read by hashCode; equals compares the containing HorizontalBias objects instead.
         */
        public float bias;

        public int align(int size, int space, LayoutDirectionValue layoutDirection) {
            throw new UnsupportedOperationException();
        }
    }
}
