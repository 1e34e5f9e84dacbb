package unnamed;

import android.view.Surface;

import java.util.List;

/**
 * Runs one of two deferred actions picked by type. Only 0 selects the result delivery; every other
 * value takes the surface branch, so target and argument must match that branch's casts or run()
 * throws ClassCastException.
 */
public final class TaskRunnable4 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public TaskRunnable4(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                List list = (List) this.argument;
                ((ResultListener) callbackHolder.listener).onResult((String) callbackHolder.key, list);
                break;
            default:
                SurfaceProvider surfaceProvider = (SurfaceProvider) this.target;
                CameraHandle cameraHandle = (CameraHandle) this.argument;
                // The surface is handed to the consumer before it is stored under its camera
                // handle.
                Surface surface = cameraHandle.createSurface(surfaceProvider.config, new SurfaceCallback(surfaceProvider, 1, cameraHandle));
                surfaceProvider.consumer.setSurface(surface);
                surfaceProvider.surfaces.put(cameraHandle, surface);
                break;
        }
    }
}
