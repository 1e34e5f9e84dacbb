/*
 * Implements the gesture callbacks with behaviour chosen by the kind given at construction. Only
 * kind 5 acts: on a double tap it casts target to the fake screen-off activity and ends it. Apart
 * from that case and onDown, which returns true, every callback either does nothing or returns
 * false.
 */
package unnamed;

import android.view.MotionEvent;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/** Gesture callbacks picked by kind. 5: a double tap ends the fake screen-off. */
public final class DoubleTapCallback implements TouchGestureCallbacks {
    public final int kind;
    public final Object target;

    public DoubleTapCallback(int kind, Object target) {
        // What target must be depends on kind. For kind 5 it must be an ActivityFakeScreenOff, or
        // the cast in onDoubleTap throws ClassCastException.
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (kind == 5) {
            ((ActivityFakeScreenOff) target).cancelAndFinish();
            // True reports the double tap as handled.
            return true;
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returns true for every kind. It is the only callback besides kind 5's double tap that
        // returns true.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScrollIgnored(MotionEvent down, MotionEvent current) {
        return false;
    }

    @Override
    public boolean onDragMove(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public void onDragRelease(MotionEvent e) {
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }
}
