package unnamed;

public final class PoolingFrame extends FrameBase {
    public static final ObjectFactory POOL = new ObjectFactory(20);

    public PoolingFrame(FrameParent parent) {
        super(parent);
    }
}
