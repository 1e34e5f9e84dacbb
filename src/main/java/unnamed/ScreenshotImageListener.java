/*
 * An ImageReader listener that starts one screenshot capture. On an image it cancels the service's
 * pending timeout, sets the shared in-progress flag and schedules message 0 on the capture
 * handler.
 */
package unnamed;

import android.media.ImageReader;

import com.obvania.buttonmaster.screenshot.ServiceScreenshot;

public final class ScreenshotImageListener implements ImageReader.OnImageAvailableListener {
    public final ServiceScreenshot service;
    public final boolean slowCapture;

    public ScreenshotImageListener(ServiceScreenshot service, boolean slowCapture) {
        this.service = service;
        this.slowCapture = slowCapture;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader reader) {
        // While the static flag is set, every further image is ignored. This listener sets the
        // flag but never clears it.
        if (ServiceScreenshot.captureInProgress || reader == null) {
            return;
        }
        ServiceScreenshot service = this.service;
        service.timeoutHandler.removeCallbacks(service.timeoutRunnable);
        ServiceScreenshot.captureInProgress = true;
        // 100 ms by default, and 1000 ms only when this listener was built with slowCapture and
        // the environment also allows it.
        long delay = 100;
        boolean isSlowCaptureAllowed = this.slowCapture;
        if (isSlowCaptureAllowed) {
            boolean isSlowCaptureAllowed2 = AppEnvironment.getInstance().isSlowCaptureAllowed();
            if (isSlowCaptureAllowed2) {
                delay = 1000;
            }
        }
        service.captureHandler.sendEmptyMessageDelayed(0, delay);
    }
}
