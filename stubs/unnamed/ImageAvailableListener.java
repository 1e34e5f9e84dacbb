package unnamed;

/**
 * Compile-only shape: CameraX's ImageReaderProxy.OnImageAvailableListener with the reader and its image under
 * made-up names, as ZslImageListener implements it; nothing calls it here.
 */
public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderSource imageReader);

    interface ImageReaderSource {
        ImageFrame acquireLatestImage();
    }

    interface ImageFrame {
    }
}
