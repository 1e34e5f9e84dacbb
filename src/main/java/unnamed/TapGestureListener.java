/*
 * Adapts GestureDetector's double-tap callbacks for two receivers, chosen by kind. Kind 0 wraps a
 * GestureAngleSector and forwards each callback to its callbacks object, returning false while
 * that object is null. Any other kind wraps a ServiceLockTouchScreen: a double tap calls
 * disableService, and every callback returns false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

public final class TapGestureListener implements GestureDetector.OnDoubleTapListener {
    public final int kind;
    public final Object wrapped;

    /**
     * wrapped must be a GestureAngleSector when kind is 0 and a ServiceLockTouchScreen otherwise,
     * or the casts in the callbacks fail.
     */
    public TapGestureListener(int i, Object obj) {
        this.kind = i;
        this.wrapped = obj;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                TouchGestureCallbacks touchGestureCallbacks = ((GestureAngleSector) this.wrapped).callbacks;
                if (touchGestureCallbacks != null) {
                    return touchGestureCallbacks.onDoubleTap(motionEvent);
                }
                return false;
            default:
                boolean running = ServiceLockTouchScreen.isRunning;
                ((ServiceLockTouchScreen) this.wrapped).disableService();
                return false;
        }
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // Only kind 0 reacts to the events within a double tap.
        switch (this.kind) {
            case 0:
                TouchGestureCallbacks touchGestureCallbacks = ((GestureAngleSector) this.wrapped).callbacks;
                if (touchGestureCallbacks != null) {
                    return touchGestureCallbacks.onDoubleTapEvent(motionEvent);
                }
                return false;
            default:
                return false;
        }
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                TouchGestureCallbacks touchGestureCallbacks = ((GestureAngleSector) this.wrapped).callbacks;
                if (touchGestureCallbacks != null) {
                    return touchGestureCallbacks.onSingleTapConfirmed(motionEvent);
                }
                return false;
            default:
                return false;
        }
    }
}
