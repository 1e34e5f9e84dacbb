/*
 * A view passes each touch event to onTouchEvent, which first lets the platform detector call back
 * into this object (press, scroll and long press) and into a TapGestureListener (taps and double
 * taps), and then tracks the drag itself from raw coordinates. The copied down event and the
 * dragging flag are the state shared between events; ACTION_DOWN resets both. A long press sets
 * dragging, so moves after it reach onDragMove without crossing the slop. The static sector tests
 * take an angle the caller has already computed.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns a view's touch stream into TouchGestureCallbacks: taps and double taps through the
 * platform detector, every move past the touch slop (or after a long press) as a drag, and the
 * lift as its release. Angles are those of atan2(dx, dy) + 180 in degrees: straight down is 180,
 * right 270, left 90 and up 0 or 360; each of the eight directions owns a 45 degree sector.
 */
public final class GestureAngleSector implements GestureDetector.OnGestureListener {
    public final TouchGestureCallbacks callbacks;
    /**
     * Read again at every event, so a change takes effect on the next touch.
     */
    public boolean longPressEnabled;
    /** Run when a long press is recognised, before the callbacks hear of it. */
    public Runnable onLongPressStart;
    private final GestureDetector detector;
    private final int touchSlop;
    /**
     * A private copy of the last ACTION_DOWN, obtained because the platform may reuse the original
     * event; the previous copy is recycled before each new one.
     */
    private MotionEvent downEvent;
    private boolean dragging;

    public GestureAngleSector(Context context, TouchGestureCallbacks callbacks, boolean longPressEnabled) {
        this.callbacks = callbacks;
        this.longPressEnabled = longPressEnabled;
        this.detector = new GestureDetector(context, this);
        this.detector.setOnDoubleTapListener(new TapGestureListener(0, this));
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent e) {
        // Set before each event because longPressEnabled is a public field that can change between
        // gestures.
        detector.setIsLongpressEnabled(longPressEnabled);
        boolean handled = detector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                if (downEvent != null) downEvent.recycle();
                downEvent = MotionEvent.obtain(e);
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance uses raw screen coordinates, so a view moving under the finger does not
                // change it; a move 6 px right and 8 px down is 10 px, which counts as a drag only
                // when the slop is under 10.
                if (!dragging && downEvent != null
                        && Math.hypot(e.getRawX() - downEvent.getRawX(), e.getRawY() - downEvent.getRawY()) > touchSlop) {
                    dragging = true;
                }
                // Once dragging, every further move goes to onDragMove, and its result is combined
                // with the detector's.
                if (dragging && callbacks != null) handled |= callbacks.onDragMove(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release is reported on every up or cancel, even after a plain tap with no drag.
                if (callbacks != null) callbacks.onDragRelease(e);
                dragging = false;
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (callbacks != null) callbacks.onDown(e);
        // Returning true keeps the detector following the gesture, so it can still report taps,
        // scrolls and long presses later.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        if (callbacks != null) callbacks.onShowPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return callbacks != null && callbacks.onSingleTapUp(e);
    }

    @Override
    public boolean onScroll(MotionEvent down, MotionEvent current, float distanceX, float distanceY) {
        // The scroll distances are dropped; only the two events reach the callbacks.
        return callbacks != null && callbacks.onScrollIgnored(down, current);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Marks the gesture as a drag, so later moves go to onDragMove even while they stay inside
        // the slop.
        dragging = true;
        if (onLongPressStart != null) onLongPressStart.run();
        if (callbacks != null) callbacks.onLongPress(e);
    }

    @Override
    public boolean onFling(MotionEvent down, MotionEvent current, float velocityX, float velocityY) {
        // Flings are not reported; the release sent on ACTION_UP covers the lift.
        return false;
    }

    /**
     * Sector bounds are 23, 68, 113, 158, 203, 248, 293 and 338, and up wraps around 0, so 10 and
     * 350 both count as up; for any value from 0 to 360 exactly one of the eight tests is true.
     */
    public static boolean isUp(int deg) {
        return deg < 23 || deg >= 338;
    }

    public static boolean isUpLeft(int deg) {
        return deg >= 23 && deg < 68;
    }

    public static boolean isLeft(int deg) {
        return deg >= 68 && deg < 113;
    }

    public static boolean isDownLeft(int deg) {
        return deg >= 113 && deg < 158;
    }

    public static boolean isDown(int deg) {
        return deg >= 158 && deg < 203;
    }

    public static boolean isDownRight(int deg) {
        return deg >= 203 && deg < 248;
    }

    public static boolean isRight(int deg) {
        return deg >= 248 && deg < 293;
    }

    public static boolean isUpRight(int deg) {
        return deg >= 293 && deg < 338;
    }
}
