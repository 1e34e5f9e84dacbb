package unnamed;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;

public final class SurfaceRequestFunction implements Transformer {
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
            // The use count is raised first. If the surface is already closed, a failed future is
            // returned and no request is built.
            holder.incrementUse();
        } catch (final DeferrableSurface$SurfaceClosedException ex) {
            return new FailedFuture(1, ex);
        }
        final SurfaceRequestImpl surfaceRequestImpl = new SurfaceRequestImpl(surface, mode, streamConfig.resolution.size, minSize, maxSize);
        // A listener bound to this holder runs on the request future's completion, on the shared
        // executor.
        surfaceRequestImpl.deferred.future.addListener(new CompletionListener(holder, 1), Dispatchers2.executor());
        // Each holder may be linked to only one request, so applying twice on the same holder
        // fails this check.
        PreconditionUtils.checkState("Consumer can only be linked once.", holder.linkedRequest == null);
        holder.linkedRequest = surfaceRequestImpl;
        return ConnectionMapper.toFuture(surfaceRequestImpl);
    }
}
