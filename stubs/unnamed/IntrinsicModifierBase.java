package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

/**
 * Compile-only shape of foundation's intrinsic size modifier node (IntrinsicSizeModifier) as the never-constructed
 * IntrinsicWidthModifier extends it: the intrinsic sizes and the content constraints its subclass works out. It
 * throws if built.
 */
public abstract class IntrinsicModifierBase {
    protected IntrinsicModifierBase(int kind) {
        throw new UnsupportedOperationException();
    }

    public abstract int intrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height);

    public abstract int intrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width);

    public abstract long calculateContentConstraints(IntrinsicMeasurable measurable, long constraints);

    public abstract boolean getEnforceIntrinsicWidth();
}
