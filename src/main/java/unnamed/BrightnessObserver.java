/*
 * Main-looper callbacks on a settings change are passed to the controller's own handler as a kind
 * 7 ControllerTask.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** The screen brightness changed: the gesture controller reads the light level again. */
public final class BrightnessObserver extends ContentObserver {
    public final AirGestureController controller;

    public BrightnessObserver(AirGestureController controller) {
        super(new Handler(Looper.getMainLooper()));
        this.controller = controller;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Without a controller handler the change is dropped, not queued.
        if (controller.handler != null) {
            controller.handler.post(new ControllerTask(controller, 7));
        }
    }
}
