/*
 * The methods mirror the platform's gesture and double-tap listener callbacks, except that
 * onScroll receives the two events without the scroll distances.
 */
package unnamed;

import android.view.MotionEvent;

/** Receives the taps, presses and scrolls of a touch gesture. */
public interface GestureHandler {
    boolean onSingleTapUp(MotionEvent event);

    void onLongPress(MotionEvent event);

    boolean onScroll(MotionEvent event, MotionEvent event1);

    void onShowPress(MotionEvent e);

    boolean onDown(MotionEvent e);

    boolean onDoubleTapEvent(MotionEvent e);

    boolean onDoubleTap(MotionEvent e);

    boolean onTouchEvent(MotionEvent event);

    boolean onSingleTapConfirmed(MotionEvent event);

    void onTap(MotionEvent event);
}
