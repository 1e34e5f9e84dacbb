package unnamed;

/** Compile-only shape of the obfuscated library frame that PoolingFrame extends (built with its parent); it throws if built. */
public abstract class FrameBase {
    public FrameBase(Object parent) {
        throw new UnsupportedOperationException();
    }
}
