package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The gesture controller's receivers. 0: screen on or off; a cover still closed when the screen
 * comes on is checked again. 1: charging; the flip cover pauses while charging unless allowed.
 */
public final class ControllerReceiver extends BroadcastReceiver {
    public final AirGestureController controller;
    public final int kind;

    public ControllerReceiver(AirGestureController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (kind == 0) {
            controller.scheduleScreenCheck(Intent.ACTION_SCREEN_ON.equals(action), false);
        } else {
            controller.powerConnected = Intent.ACTION_POWER_DISCONNECTED.equals(action);
        }
    }
}
