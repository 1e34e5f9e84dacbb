/*
 * A Camera2 availability callback that turns each system event into a runnable queued on the
 * supplied FlowScope executor, so no work runs on the calling thread. Every event handler and
 * close() synchronize on the same lock, so once close() returns no further runnable is queued.
 * Runnables queued before that still run. Per-camera events carry the camera id and a kind code,
 * while access-priority changes carry only this callback.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public boolean closed;
    /**
     * Guards closed. The flag check and the queueing must happen together under it, or an event
     * could be queued after close() has returned.
     */
    public final Object lock = new Object();
    public final FlowScope executor;
    public final CameraStateCallback listener;

    public CameraAvailabilityCallback(FlowScope executor, CameraStateCallback listener) {
        // Starts open, and close() is the only shown code that changes it.
        this.closed = false;
        this.executor = executor;
        this.listener = listener;
    }

    public final void close() {
        synchronized (this.lock) {
            this.closed = true;
        }
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraAccessPrioritiesChanged() {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new DispatchRunnable(24, this));
            }
        }
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraAvailable(String cameraId) {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new CameraAvailabilityRunnable(this, cameraId, 0));
            }
        }
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraUnavailable(String cameraId) {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new CameraAvailabilityRunnable(this, cameraId, 1));
            }
        }
    }

    // Compile-only shapes: CameraX's camera state listener and the task that hands it one camera's
    // availability (kind 0 available, 1 unavailable), internals of camera-camera2; nothing constructs them.
    public interface CameraStateCallback {
    }

    public static final class CameraAvailabilityRunnable implements Runnable {
        public CameraAvailabilityRunnable(CameraAvailabilityCallback owner, String cameraId, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void run() {
            throw new UnsupportedOperationException();
        }
    }
}
