/*
 * Passes each frame from the camera's image analysis to the fragment's Analyzer along with the
 * fragment's graphic overlay. When analysisBound is set, it first tells the overlay the upright
 * image size.
 */
package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.common.MlKitException;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;

/** Hands each camera frame of the scanner fragment to its Analyzer, sizing the overlay on the first one. */
public final class AnalyzerAdapter implements ImageAnalysis.Analyzer {
    public final CameraPreviewFragment fragment;
    public final FragmentActivity activity;

    public AnalyzerAdapter(CameraPreviewFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void analyze(ImageProxy image) {
        GraphicOverlay overlay = (GraphicOverlay) fragment.binding.graphicOverlay;
        // analysisBound is cleared once the size is set, so sizing runs once each time the flag is
        // set, not on every frame. A 640 x 480 frame at 90 degrees gives an overlay size of 480 x
        // 640.
        if (fragment.analysisBound) {
            int rotation = image.getImageInfo().getRotationDegrees();
            // At 90 or 270 degrees width and height swap.
            if (rotation == 0 || rotation == 180) {
                overlay.setImageSize(image.getWidth(), image.getHeight());
            } else {
                overlay.setImageSize(image.getHeight(), image.getWidth());
            }
            fragment.analysisBound = false;
        }
        try {
            fragment.analyzer.process(image, overlay);
        } catch (MlKitException e) {
            Logger2.error("AnalyzerAdapter", "Failed to process image. Error: " + e.getLocalizedMessage());
        }
    }
}
