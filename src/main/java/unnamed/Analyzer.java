package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.barcodescanner.StillImageDecoder;

/**
 * The scanner's frame processor: each frame's codes go to a ScanResultHandler, which keeps the latency
 * statistics here and, once a code is seen twice, opens its result through callback. Camera frames go to
 * ML Kit's on-device decoder; a still image goes to the stand-in decoder (StillImageDecoder).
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
    public BarcodeScanner scanner;

    public Analyzer(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** A camera frame, closed once ML Kit is done with it. */
    @androidx.camera.core.ExperimentalGetImage
    public void process(ImageProxy image, GraphicOverlay overlay) throws MlKitException {
        if (stopped || image.getImage() == null) {
            image.close();
            return;
        }
        long frameTime = SystemClock.elapsedRealtime();
        if (scanner == null) {
            scanner = BarcodeScanning.getClient();
        }
        scanner.process(InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees()))
                .addOnSuccessListener(new ScanResultHandler(this, frameTime, SystemClock.elapsedRealtime(), overlay, null))
                .addOnFailureListener(e -> Logger2.error("Analyzer", "Failed to process image. Error: " + e.getLocalizedMessage()))
                .addOnCompleteListener(task -> image.close());
    }

    /** A still image. */
    public void process(Bitmap bitmap, GraphicOverlay overlay) {
        if (stopped) {
            return;
        }
        long frameTime = SystemClock.elapsedRealtime();
        new ScanResultHandler(this, frameTime, frameTime, overlay, null).onSuccess(StillImageDecoder.decode(bitmap));
    }

    public void stop() {
        stopped = true;
        if (scanner != null) {
            scanner.close();
        }
    }
}
