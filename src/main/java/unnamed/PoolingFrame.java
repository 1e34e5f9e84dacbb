package unnamed;

public final class PoolingFrame extends FrameBase {
    public static final ObjectFactory POOL = new ObjectFactory(20);

    public PoolingFrame(FrameParent parent) {
        super(parent);
    }

    // Compile-only shapes: the obfuscated library's frame parent and the object pool this frame keeps (a class here,
    // unlike the top-level ObjectFactory); nothing constructs this frame, and building the pool throws.
    public interface FrameParent {
    }

    public static final class ObjectFactory {
        public ObjectFactory(int capacity) {
            throw new UnsupportedOperationException();
        }
    }
}
