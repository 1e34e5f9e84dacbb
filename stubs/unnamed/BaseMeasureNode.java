package unnamed;

/**
 * Compile-only shape of Compose's Placeable (a measured child), with what these copies use of it: its size, and the
 * alignment-line and place members that they override. Nothing constructs one here; its body throws.
 */
public abstract class BaseMeasureNode {
    public int width;
    public int height;

    protected final void setMeasuredSize(long size) {
        throw new UnsupportedOperationException();
    }

    public abstract int minIntrinsicSize(IntrinsicMeasureScope scope);

    public abstract void drawWithAlpha(long position, float zIndex, ActionArgs layerBlock);
}
