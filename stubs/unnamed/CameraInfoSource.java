package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Compile-only shape of CameraX's internal camera info (CameraInfoInternal, whose members go by other names there)
 * as the never-constructed forwarding copy ForwardingResult implements it, with the types its members name (the
 * zoom state's live data, the camera quirks, a session capture callback); a supertype can't be nested in its
 * implementer. Nothing implements it here.
 */
public interface CameraInfoSource {
    String getImplementationType();

    int getSensorRotation();

    boolean hasFlashUnit();

    LiveValue getZoomState();

    String getCameraId();

    int getLensFacing();

    Quirks getQuirks();

    void removeCaptureCallback(CaptureListener listener);

    int getSensorRotation(int relativeRotation);

    List getSupportedResolutions(int format);

    CameraInfoSource getImplementation();

    void addCaptureCallback(Executor executor, CaptureCallback listener);

    interface LiveValue {
    }

    interface Quirks {
    }

    interface CaptureListener {
    }

    interface CaptureCallback {
    }
}
