package unnamed;

import android.view.Surface;

/**
 * Index 0 sends event code 3 for the surface. Any other index sends code 4.
 */
public final class SurfaceRunnable implements Runnable {
   public final int index;
   public final SurfaceEventSink callback;
   public final Surface surface;

   public SurfaceRunnable(SurfaceEventSink callback, Surface surface, int index) {
      this.index = index;
      this.callback = callback;
      this.surface = surface;
   }

   @Override
   public final void run() {
      int index = this.index;
      Surface surface = this.surface;
      SurfaceEventSink callback = this.callback;
      switch (index) {
         case 0:
            callback.accept(new SurfaceEvent(3, surface));
            break;
         default:
            callback.accept(new SurfaceEvent(4, surface));
      }
   }

   // Compile-only shapes: CameraX's surface request result (its code and surface) and the consumer it is handed to
   // (internal to camera-core under these names). Nothing constructs this runnable here; the constructor throws.
   public interface SurfaceEventSink {
      void accept(SurfaceEvent event);
   }

   public static final class SurfaceEvent {
      public SurfaceEvent(int code, Surface surface) {
         throw new UnsupportedOperationException();
      }
   }
}
