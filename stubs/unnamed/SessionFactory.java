package unnamed;

/**
 * Compile-only shape: Compose's GraphicsContext (create and release a graphics layer) under the made-up names
 * RenderSessionFactory implements, with the layer as RenderSession; nothing constructs either here.
 */
public interface SessionFactory {
    RenderSession create();

    void release(RenderSession token);

    /** Compose's GraphicsLayer around the backend that draws it; released once. */
    class RenderSession {
        public boolean released;

        public RenderSession(Object backend) {
            throw new UnsupportedOperationException();
        }

        public void dispose() {
            throw new UnsupportedOperationException();
        }
    }
}
