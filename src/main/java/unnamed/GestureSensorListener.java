package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Turns the proximity sensor into IN (a hand comes near) and OUT (it goes away) for the controller;
 * a hand kept near becomes HOLD after a while (FullscreenHandler message 1). The light sensor's
 * level is kept for the flip cover.
 */
public final class GestureSensorListener implements SensorEventListener {
    /** How long a hand must stay near to count as HOLD, in ms. */
    public static final long HOLD_MILLIS = 800L;
    public final AirGestureController controller;
    public boolean near;
    public float lux = -1f;

    public GestureSensorListener(AirGestureController controller) {
        this.controller = controller;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            lux = event.values[0];
            return;
        }
        boolean nowNear = event.values[0] < Math.min(5f, event.sensor.getMaximumRange());
        if (nowNear == near) {
            return;
        }
        near = nowNear;
        AirGestureController c = controller;
        if (c.timeoutHandler == null) {
            return;
        }
        c.cancelGestureTimeout();
        if (nowNear) {
            c.timeoutHandler.sendEmptyMessageDelayed(1, HOLD_MILLIS);
            ControllerTask.onGestureEvent(c, "IN");
        } else {
            ControllerTask.onGestureEvent(c, "OUT");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
