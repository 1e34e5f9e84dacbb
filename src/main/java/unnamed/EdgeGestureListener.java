/*
 * Maps GestureDetector callbacks on an edge strip to the action callbacks held by the preview
 * view. A null callback counts as unhandled, so the detector gets false back.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

/**
 * Turns an edge strip's gestures into its callbacks: tap, long press, a vertical fling up or
 * down, and a fling toward the screen centre (the swipe inward).
 */
public final class EdgeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final EdgeTriggerPreviewView view;

    public EdgeGestureListener(int kind, EdgeTriggerPreviewView view) {
        this.kind = kind;
        this.view = view;
    }

    private static boolean run(Function0 action) {
        if (action == null) return false;
        action.invoke();
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return run(view.onTap);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        run(view.onLongPress);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float ax = Math.abs(velocityX);
        float ay = Math.abs(velocityY);
        // A fling counts as vertical only when its vertical speed beats both the horizontal speed
        // and the view's minimum, and negative velocityY means upward. E.g. vx 300, vy -900 with a
        // minimum of 500 runs onSwipeUp.
        if (ay > ax && ay > view.minFlingVelocity) {
            return run(velocityY < 0 ? view.onSwipeUp : view.onSwipeDown);
        }
        // Inward means positive velocityX on the left edge and negative velocityX on any other
        // side.
        boolean inward = view.edgeSide == Side.LEFT ? velocityX > 0 : velocityX < 0;
        if (inward && ax > view.minFlingVelocity) {
            return run(view.onSwipeTriggered);
        }
        return false;
    }
}
