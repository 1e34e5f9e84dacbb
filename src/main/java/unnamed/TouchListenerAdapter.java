package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/**
 * Touch listeners picked by kind. 1: the fake screen-off screen's touches go to its double-tap
 * detector. 4: the touch lock's touches go to its double-tap detector.
 */
public final class TouchListenerAdapter implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 4) {
            // The touch lock: touches go to its double-tap detector and on to the click counter.
            android.view.GestureDetector detector = ((com.obvania.buttonmaster.service.ServiceLockTouchScreen) target).gestureDetector;
            if (detector != null) {
                detector.onTouchEvent(event);
            }
            return false;
        }
        if (kind == 1) {
            GestureAngleSector detector = ((ActivityFakeScreenOff) target).doubleTapDetector;
            return detector != null && detector.onTouchEvent(event);
        }
        return false;
    }
}
