/*
 * Deferred task whose type picks one of two actions on a target with an argument. Type 0 hands a
 * result list to a CallbackHolder's listener under the holder's key. Any other type asks a camera
 * handle for a surface, gives the surface to the provider's consumer and records it per camera.
 * The target and the argument must match the casts of the branch that runs, or run throws
 * ClassCastException.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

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
        // Only 0 is matched explicitly, so every other type value takes the surface branch.
        switch (this.type) {
            case 0:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                List list = (List) this.argument;
                ((ResultListener) callbackHolder.listener).onResult((String) callbackHolder.key, list);
                break;
            default:
                SurfaceProvider surfaceProvider = (SurfaceProvider) this.target;
                CameraHandle cameraHandle = (CameraHandle) this.argument;
                // The release callback is built with kind 1 from the same provider and camera, and
                // it exists before the surface is created.
                Surface surface = cameraHandle.createSurface(surfaceProvider.config, new SurfaceCallback(surfaceProvider, 1, cameraHandle));
                // The consumer receives the surface before the map entry is written. A second run
                // for the same camera overwrites the stored surface.
                surfaceProvider.consumer.setSurface(surface);
                surfaceProvider.surfaces.put(cameraHandle, surface);
                break;
        }
    }

    // Compile-only shapes: the owners of the two branches (a result callback with its key, and a
    // camera surface provider with its consumer, its surfaces by camera and the callback that releases
    // one), library internals that nothing constructs.
    public static final class CallbackHolder {
        public Object listener;
        public Object key;
    }

    public interface ResultListener {
        void onResult(String key, List results);
    }

    public static final class SurfaceProvider {
        public Object config;
        public SurfaceConsumer consumer;
        public java.util.Map surfaces;
    }

    public interface SurfaceConsumer {
        void setSurface(Surface surface);
    }

    public abstract static class CameraHandle {
        public abstract Surface createSurface(Object config, SurfaceCallback callback);
    }

    public static final class SurfaceCallback {
        public SurfaceCallback(SurfaceProvider provider, int kind, CameraHandle camera) {
            throw new UnsupportedOperationException();
        }
    }
}
