package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayDeque;

/**
 * Detects shakes on the accelerometer. A sample is "accelerating" when its magnitude exceeds the
 * threshold in m/s^2 (9 to 17, lower is more sensitive). A shake is when, over the last half
 * second (at least a quarter second of samples), three quarters of the samples accelerate.
 * The shake service runs its action on it, and the recorder stops a recording on it.
 */
public final class ShakeScheduler implements SensorEventListener {
    private static final long WINDOW_NANOS = 500_000_000L;
    private static final long MIN_WINDOW_NANOS = WINDOW_NANOS / 2;

    private final ArrayDeque<long[]> samples = new ArrayDeque<>();
    private int acceleratingCount;
    private ShakeListener listener;
    private int threshold;
    private SensorManager sensorManager;

    public final boolean start(ShakeListener listener, int threshold) {
        this.listener = listener;
        this.threshold = threshold;
        Context context = ButtonMasterUtils.appContext;
        sensorManager = context != null ? (SensorManager) context.getSystemService(Context.SENSOR_SERVICE) : null;
        Sensor accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (accelerometer == null) {
            return false;
        }
        return sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public final boolean schedule(ShakeListener listener, int threshold) {
        return start(listener, threshold);
    }

    public final void cancel() {
        stop();
    }

    public final void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        samples.clear();
        acceleratingCount = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        boolean accelerating = x * x + y * y + z * z > threshold * threshold;
        long time = event.timestamp;
        samples.addLast(new long[]{time, accelerating ? 1 : 0});
        acceleratingCount += accelerating ? 1 : 0;
        while (samples.size() > 1 && time - samples.peekFirst()[0] > WINDOW_NANOS) {
            acceleratingCount -= (int) samples.removeFirst()[1];
        }
        long span = time - samples.peekFirst()[0];
        if (span >= MIN_WINDOW_NANOS && acceleratingCount >= samples.size() - samples.size() / 4) {
            samples.clear();
            acceleratingCount = 0;
            if (listener != null) {
                listener.triggerShakeAction();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
