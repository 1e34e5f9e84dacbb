package unnamed;

import android.view.Surface;

/**
 * Compile-only shape of CameraX camera2's output configuration compat base (OutputConfigurationCompat's
 * implementation base, internal to camera-camera2) as OutputConfigWrapper, its API 26 copy, extends it (a
 * superclass can't be nested in its subclass): the wrapped implementation and the members that copy overrides.
 * Nothing constructs it here; its constructor throws.
 */
public abstract class ConfigBase {
    public Object impl;

    public ConfigBase(Object impl) {
        throw new UnsupportedOperationException();
    }

    public abstract String getPhysicalCameraId();

    public abstract void setPhysicalCameraId(String cameraId);

    public abstract void addSurface(Surface surface);

    public abstract boolean isSurfaceSharingEnabled();

    public abstract void enableSurfaceSharing();

    public abstract void setDynamicRangeProfile(long profile);

    public abstract Object getOutputConfiguration();
}
