package unnamed;

import android.view.MotionEvent;

/**
 * What a GestureAngleSector reports from a touch stream: taps, double taps, the drag after touch
 * down and its release, a long press, and the direction of a swipe.
 */
public interface TouchGestureCallbacks {
    boolean onDown(MotionEvent e);

    void onShowPress(MotionEvent e);

    boolean onSingleTapUp(MotionEvent e);

    boolean onSingleTapConfirmed(MotionEvent e);

    boolean onScrollIgnored(MotionEvent down, MotionEvent current);

    boolean onDragMove(MotionEvent e);

    boolean onDoubleTap(MotionEvent e);

    boolean onDoubleTapEvent(MotionEvent e);

    void onDragRelease(MotionEvent e);

    void onLongPress(MotionEvent e);

    default void swipeUp() {}

    default void swipeDown() {}

    default void swipeLeft() {}

    default void swipeRight() {}

    default void swipeUpLeft() {}

    default void swipeUpRight() {}

    default void swipeDownLeft() {}

    default void swipeDownRight() {}

    default void longPressUp() {}

    default void longPressDown() {}

    default void longPressLeft() {}

    default void longPressRight() {}
}
