/*
 * One listener object serving three callback roles, each casting owner to the type that role
 * needs: camera image arrival, producing by processing selected entries, and cancelling a
 * scheduled future on completion. Only a role whose type matches owner's actual type can run; the
 * others throw ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ZslImageListener implements ValueProducer, CompletionListener, ImageAvailableListener {

    public final Object owner;

    public ZslImageListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onImageAvailable(ImageReaderSource imageReader) {
        ZslCaptureController zslCaptureController = (ZslCaptureController) this.owner;
        zslCaptureController.getClass();
        try {
            // Takes only the newest image and queues it into the controller's buffer pool; null
            // means no image is ready. An IllegalStateException from the reader is logged and
            // dropped.
            ImageFrame latestImage = imageReader.acquireLatestImage();
            if (latestImage != null) {
                zslCaptureController.bufferPool.enqueue(latestImage);
            }
        } catch (IllegalStateException e) {
            CameraLogger.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public Object produce() {
        ObjectPair pair = (ObjectPair) this.owner;
        // Each entry selected from the pair's first element is processed by the Keyset in its
        // second element with arguments 1 and false; the method then returns null.
        for (SourceEntry entry : (Iterable<SourceEntry>) ((EntrySource) pair.first).select(new ErrorThrowers(23))) {
            Keyset keyset = (Keyset) pair.second;
            keyset.process(entry, 1, false);
        }
        return null;
    }

    @Override
    public void onComplete(TaskResult result) {
        ScheduledFuture<?> future = (ScheduledFuture<?>) this.owner;
        // Passing false lets a task that is already running finish rather than interrupting it.
        future.cancel(false);
    }

    // Compile-only shape of the source whose selected entries the producer role processes (private to its
    // library); nothing constructs this class.
    public interface EntrySource {
        Object select(Object filter);
    }
}
