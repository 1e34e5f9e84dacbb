package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/** Touch listeners picked by kind. 1: the fake screen-off screen's touches go to its double-tap detector. */
public final class TouchListenerAdapter implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 1) {
            GestureAngleSector detector = ((ActivityFakeScreenOff) target).doubleTapDetector;
            return detector != null && detector.onTouchEvent(event);
        }
        return false;
    }
}
