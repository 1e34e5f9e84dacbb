/*
 * Camera output configuration wrapper around a holder that keeps the platform OutputConfiguration
 * plus a physical camera id and a dynamic range profile. Surface changes go through
 * getOutputConfiguration to the platform object, while the id and profile are only stored in the
 * holder fields.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public class OutputConfigWrapper extends ConfigBase {
   /**
    * Builds the platform configuration for one surface in the given surface group and stores it in
    * a new holder.
    */
   public OutputConfigWrapper(int surfaceGroupId, Surface surface) {
      super(new OutputConfigHolder(new OutputConfiguration(surfaceGroupId, surface)));
   }

   /**
    * Takes an existing impl object; the holder casts below throw ClassCastException if it is
    * another type.
    */
   public OutputConfigWrapper(Object config) {
      super(config);
   }

   @Override
   public String getPhysicalCameraId() {
      return ((OutputConfigHolder)this.impl).physicalCameraId;
   }

   @Override
   public void setPhysicalCameraId(String cameraId) {
      ((OutputConfigHolder)this.impl).physicalCameraId = cameraId;
   }

   @Override
   public final void addSurface(Surface surface) {
      ((OutputConfiguration)this.getOutputConfiguration()).addSurface(surface);
   }

   @Override
   public final boolean isSurfaceSharingEnabled() {
      // Always throws, so surface sharing must not be queried through this class.
      throw new AssertionError("isSurfaceSharingEnabled() should not be called on API >= 26");
   }

   @Override
   public final void enableSurfaceSharing() {
      ((OutputConfiguration)this.getOutputConfiguration()).enableSurfaceSharing();
   }

   @Override
   public void setDynamicRangeProfile(long profile) {
      ((OutputConfigHolder)this.impl).dynamicRangeProfile = profile;
   }

   @Override
   public Object getOutputConfiguration() {
      Object impl = this.impl;
      // Rejects an impl that is not a holder before unwrapping it.
      Checks.checkArgument(impl instanceof OutputConfigHolder);
      return ((OutputConfigHolder)impl).configuration;
   }

   // Compile-only shape: the holder of the platform configuration with its physical camera id and dynamic range
   // profile (internal to camera-camera2). Nothing constructs this wrapper here; its constructor throws.
   public static final class OutputConfigHolder {
      public final OutputConfiguration configuration;
      public String physicalCameraId;
      public long dynamicRangeProfile;

      public OutputConfigHolder(OutputConfiguration configuration) {
         throw new UnsupportedOperationException();
      }
   }
}
