package unnamed;

import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shape of CameraX's deferrable surface (androidx.camera.core.impl.DeferrableSurface, whose state
 * is private to CameraX) under the name the code uses: a surface of a size and format that arrives
 * later, counted while in use. Only never-constructed code names it (SurfaceSourceDescriptor,
 * DispatchRunnable3 kind 1); the app builds no CameraX pipeline of its own.
 */
public abstract class ConnectionItem {
    public static final Size DEFAULT_SIZE = new Size(0, 0);
    public static final AtomicInteger activeCount = new AtomicInteger(0);
    public static final AtomicInteger totalCount = new AtomicInteger(0);

    public final Object lock = new Object();
    public final Size size;
    public final int format;
    public boolean closed;
    public int useCount;
    public Future terminationFuture;

    public ConnectionItem(Size size, int format) {
        this.size = size;
        this.format = format;
    }

    /** The surface, once it is there. */
    public abstract PendingValue create();

    public void logState(String message, int active, int total) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + active + "](" + this + "}");
    }

    /** Compile-only: the surface's state as BundleUtils' never-called surface flow reads it. */
    public Object getState() {
        throw new UnsupportedOperationException();
    }

    /** A surface still to come. */
    public interface PendingValue extends Future<Surface> {
    }

    /** A holder whose surface arrives through its surfaceFuture. */
    public static final class SurfaceOutputHolder {
        public PendingValue surfaceFuture;
    }

    public abstract static class ConnectionMapper {
        static PendingValue immediate(Surface surface) {
            throw new UnsupportedOperationException();
        }
    }
}
