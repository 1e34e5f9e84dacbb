/*
 * Checks that a pointer's raw screen coordinates are usable numbers.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventValidator {
    public static final MotionEventValidator INSTANCE = new MotionEventValidator();

    /**
     * Returns false if either raw X or raw Y of the given pointer is NaN or infinite, for example
     * a NaN rawX. Otherwise it returns true.
     */
    public final boolean isValidPointer(MotionEvent event, int pointerIndex) {
        float rawX = event.getRawX(pointerIndex);
        float rawY = event.getRawY(pointerIndex);

        // Check for NaN or Infinity
        if (Float.isNaN(rawX) || Float.isInfinite(rawX) ||
                Float.isNaN(rawY) || Float.isInfinite(rawY)) {
            return false;
        }

        return true;
    }
}
