package unnamed;

import android.hardware.camera2.CameraDevice;

/** A camera device on API 28 and up, which needs no handler. */
public final class CameraDeviceImplApi28 extends CameraDeviceImplApi24 {
    public CameraDeviceImplApi28(CameraDevice device, CameraHandlerWrapper handler) {
        super(device, handler);
    }
}
