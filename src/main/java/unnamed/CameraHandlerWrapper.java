package unnamed;

import android.os.Handler;

/** The handler that camera-device callbacks are posted to, below API 28. */
public final class CameraHandlerWrapper {
    public final Handler handler;

    public CameraHandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
