package unnamed;

import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;

/**
 * Told each step of the air gesture the controller recognises (0 idle, 1 in, 2 out, 3 in, 4 hold,
 * 5 done). Kind 4: the testing screen shows the step's tip.
 */
public final class GestureCallback {
    public final int kind;
    public final Object target;

    public GestureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void setMode(int step) {
        if (kind == 4 && target instanceof ActivityAirGestureTestingMode) {
            ((ActivityAirGestureTestingMode) target).showTip(step);
        }
    }
}
