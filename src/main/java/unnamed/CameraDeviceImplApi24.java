package unnamed;

import android.hardware.camera2.CameraDevice;

/** A camera device on API 24 to 27. */
public class CameraDeviceImplApi24 extends CameraDeviceImplBase {
    public CameraDeviceImplApi24(CameraDevice device, CameraHandlerWrapper handler) {
        super(device, handler);
    }
}
