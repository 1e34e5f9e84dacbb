/*
 * Stores each camera provider the LiveData delivers in the scanner fragment and, when the fragment
 * is flagged stopped, rebinds its preview and analysis. Kind is not read, and target must be a
 * CameraPreviewFragment.
 */
package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import com.obvania.qrscanner.ui.ActivityBarcodeScanner;

/** Kind 2: the camera provider is ready; the scanner fragment binds its preview and analysis to it. */
public final class ResultObserver implements Observer {
    public final int kind;
    public final Object target;

    public ResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        CameraPreviewFragment fragment = (CameraPreviewFragment) target;
        fragment.cameraProvider = (ProcessCameraProvider) value;
        if (!fragment.stopped || fragment.cameraProvider == null) {
            return;
        }
        // Clearing use cases bound earlier keeps the new binds from clashing with them.
        fragment.cameraProvider.unbindAll();
        try {
            fragment.bindPreview();
            fragment.bindAnalysis();
            // The flag is cleared only after both binds succeed; on failure it stays set, so the
            // next provider value tries again.
            fragment.stopped = false;
        } catch (Exception e) {
            // Only a scanner activity host hears about the failure; any other host gets no report.
            if (fragment.getContext() instanceof ActivityBarcodeScanner) {
                ((ActivityBarcodeScanner) fragment.getContext()).onCameraError();
            }
        }
    }
}
