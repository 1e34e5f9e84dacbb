/*
 * Declares a scroll dispatch taking density, size, int arrays and layout direction, plus fling
 * friction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface NestedScrollHandler {
    void dispatchScroll(Density density, int size, int[] values, LayoutDirection direction, int[] out);

    float getFlingFriction();
}
