/*
 * A measure node that stores a fixed size packed from two ints and reports Integer.MIN_VALUE as
 * its minimum intrinsic size in every variant. The variant is kept, but all constructor branches
 * store the same packed value.
 */
package unnamed;

public final class IntrinsicSizeModifier extends BaseMeasureNode {
    public final int variant;

    public IntrinsicSizeModifier(int height, int depth, int variant) {
        super();
        this.variant = variant;
        switch (variant) {
            case 1:
                // height fills the high 32 bits and depth the low; the mask stops a depth such as
                // -1 from overwriting height with ones.
                setMeasuredSize((((long) height) << 32) | (((long) depth) & 4294967295L));
                break;
            case 2:
                setMeasuredSize((((long) height) << 32) | (((long) depth) & 4294967295L));
                break;
            default:
                setMeasuredSize((((long) height) << 32) | (((long) depth) & 4294967295L));
                break;
        }
    }

    @Override
    public final int minIntrinsicSize(IntrinsicMeasureScope scope) {
        switch (variant) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void drawWithAlpha(long size, float alpha, ActionArgs paint) {
        int i = variant;
    }

    private final void drawMiddle(long size, float alpha, ActionArgs paint) {
    }

    private final void drawFront(long size, float alpha, ActionArgs paint) {
    }

    private final void drawBack(long size, float alpha, ActionArgs paint) {
    }
}
