/*
 * Compose layout modifier that gives its content a fixed width equal to the child's min or max
 * intrinsic width, chosen by sizeMode, while leaving the height open. calculateContentConstraints
 * builds those constraints from the incoming maximum height. The intrinsic methods report the same
 * min-or-max choice to parents that query intrinsics. getEnforceIntrinsicWidth hands the flag to
 * the base class.
 */
package unnamed;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class IntrinsicWidthModifier extends IntrinsicModifierBase {
    public IntrinsicSize sizeMode;
    public boolean enforceIntrinsicWidth;

    @Override
    public final int intrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        if (this.sizeMode == IntrinsicSize.Min) {
            return measurable.minIntrinsicWidth(height);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int intrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        if (this.sizeMode == IntrinsicSize.Min) {
            return measurable.minIntrinsicWidth(height);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final long calculateContentConstraints(IntrinsicMeasurable measurable, long constraints) {
        int w;
        if (this.sizeMode == IntrinsicSize.Min) {
            w = measurable.minIntrinsicWidth(ConstraintUtils.maxHeightOf(constraints));
        } else {
            w = measurable.maxIntrinsicWidth(ConstraintUtils.maxHeightOf(constraints));
        }
        // Negative intrinsic widths are clamped to 0 before they reach the constraints factory.
        if (w < 0) {
            w = 0;
        }
        if (w < 0) {
            ArgumentChecks.fail("width must be >= 0");
        }
        // Width is pinned to exactly w and height runs from 0 to unbounded; for example, an
        // intrinsic width of 120 gives a width of exactly 120 and any height.
        return ConstraintBuilder.create(w, w, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean getEnforceIntrinsicWidth() {
        return this.enforceIntrinsicWidth;
    }

    public IntrinsicWidthModifier(int sizeMode) {
        super(sizeMode);
    }

    /** Compile-only shape of ui's Constraints.getMaxHeight (a mangled inline-class member). */
    public static final class ConstraintUtils {
        public static int maxHeightOf(long constraints) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of ui's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory. */
    public static final class ConstraintBuilder {
        public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of the library's argument check (Kotlin's require failure). */
    public static final class ArgumentChecks {
        public static void fail(String message) {
            throw new UnsupportedOperationException();
        }
    }
}
