package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.barcodescanner.StillImageDecoder;

/**
 * The scanner's frame processor: each frame's codes go to a ScanResultHandler, which keeps the latency
 * statistics here and, once a code is seen twice, opens its result through callback.
 */
public final class Analyzer {
    public final ActivityManager activityManager;
    public ScanCallback callback;
    public int windowRuns;
    public int totalRuns;
    public long frameLatencySum;
    public long frameLatencyMax;
    public long frameLatencyMin = Long.MAX_VALUE;
    public long detectorLatencySum;
    public long detectorLatencyMax;
    public long detectorLatencyMin = Long.MAX_VALUE;
    public String lastValue;
    public long lastTime = -1L;
    public boolean stopped;

    public Analyzer(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** A camera frame. */
    public void process(ImageProxy image, GraphicOverlay overlay) throws MlKitException {
        long frameTime = SystemClock.elapsedRealtime();
        Bitmap bitmap = image.toBitmap();
        image.close();
        process(bitmap, overlay, frameTime);
    }

    /** A still image. */
    public void process(Bitmap bitmap, GraphicOverlay overlay) {
        process(bitmap, overlay, SystemClock.elapsedRealtime());
    }

    private void process(Bitmap bitmap, GraphicOverlay overlay, long frameTime) {
        if (stopped) {
            return;
        }
        long detectorTime = SystemClock.elapsedRealtime();
        new ScanResultHandler(this, frameTime, detectorTime, overlay, null).onSuccess(StillImageDecoder.decode(bitmap));
    }

    public void stop() {
        stopped = true;
    }
}
