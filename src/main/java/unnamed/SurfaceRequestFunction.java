package unnamed;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

/**
 * Async function that turns a Surface into a future for a surface request. It first raises the
 * output holder's use count and answers a FailedFuture if the holder is already closed. Otherwise
 * it builds a SurfaceRequestImpl from the surface, mode, the stream config's resolution and the
 * min and max sizes. It then attaches a CompletionListener to the request's deferred future, links
 * the request to the holder, and returns it through ConnectionMapper.toFuture. A holder accepts
 * one link, so a second apply on it fails the state check.
 */
public final class SurfaceRequestFunction implements AsyncFunction {
    final OutputHolder outputHolder;
    final SizeSpec maxSize;
    final int mode;
    final StreamConfig streamConfig;
    final SizeSpec minSize;

    public SurfaceRequestFunction(final StreamConfig streamConfig, final OutputHolder outputHolder, final int mode, final SizeSpec minSize, final SizeSpec maxSize) {
        this.streamConfig = streamConfig;
        this.outputHolder = outputHolder;
        this.mode = mode;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    @Override
    public final FutureResult apply(Object a) {
        final OutputHolder holder = outputHolder;
        final Surface surface = (Surface) a;
        try {
            // The use count goes up first, so a closed holder ends here and no request is created.
            holder.incrementUse();
        } catch (final DeferrableSurface$SurfaceClosedException ex) {
            return new FailedFuture(1, ex);
        }
        // The request takes its size from streamConfig.resolution.size, with minSize and maxSize
        // passed through unchanged.
        final SurfaceRequestImpl surfaceRequestImpl = new SurfaceRequestImpl(surface, mode, streamConfig.resolution.size, minSize, maxSize);
        // The listener runs on Dispatchers2.executor() once the request's future completes,
        // whether it succeeds, fails or is cancelled.
        surfaceRequestImpl.deferred.future.addListener(new CompletionListener(holder, 1), Dispatchers2.executor());
        // checkState takes the message first; the condition is that the holder has no linked
        // request yet.
        PreconditionUtils.checkState("Consumer can only be linked once.", holder.linkedRequest == null);
        holder.linkedRequest = surfaceRequestImpl;
        return ConnectionMapper.toFuture(surfaceRequestImpl);
    }

    // Compile-only shapes: CameraX's surface output and its request (the deferrable surface with its
    // use count and the SurfaceRequest linked to it, their sizes and stream config), the future kinds
    // this function answers and the listener that releases the use count, which shadows the app's
    // CompletionListener in this file; internals of camera-core that nothing constructs here.
    // DeferrableSurface$SurfaceClosedException is CameraX's exception under its binary name.
    public static final class DeferrableSurface$SurfaceClosedException extends Exception {
    }

    public abstract static class OutputHolder {
        /**
         * Starts null and is set by apply; a non-null value makes any later apply on this holder
         * fail its state check.
         */
        public SurfaceRequestImpl linkedRequest;

        public abstract void incrementUse() throws DeferrableSurface$SurfaceClosedException;
    }

    public static final class SizeSpec {
    }

    public static final class StreamConfig {
        public Resolution resolution;
    }

    public static final class Resolution {
        public android.util.Size size;
    }

    public interface FutureResult extends com.google.common.util.concurrent.ListenableFuture {
    }

    public static final class FailedFuture extends com.google.common.util.concurrent.AbstractFuture implements FutureResult {
        public FailedFuture(int kind, Throwable cause) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class SurfaceRequestImpl {
        public Deferred deferred;

        public SurfaceRequestImpl(Surface surface, int mode, android.util.Size resolution, SizeSpec minSize, SizeSpec maxSize) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Deferred {
        public com.google.common.util.concurrent.ListenableFuture future;
    }

    public static final class CompletionListener implements Runnable {
        public CompletionListener(OutputHolder holder, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void run() {
            throw new UnsupportedOperationException();
        }
    }
}
