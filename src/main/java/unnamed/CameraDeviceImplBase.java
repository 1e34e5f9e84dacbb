package unnamed;

import android.hardware.camera2.CameraDevice;

/** A camera device with the handler its callbacks use (levels below 24). */
public class CameraDeviceImplBase {
    public final CameraDevice device;
    public final CameraHandlerWrapper handler;

    public CameraDeviceImplBase(CameraDevice device, CameraHandlerWrapper handler) {
        this.device = device;
        this.handler = handler;
    }
}
