package unnamed;

/**
 * Value holder for a scroll capture candidate. All fields are set once in the constructor and
 * never change afterwards.
 */
public final class ScrollCaptureCandidate {
    public final SemanticsNodeInfo node;

    public final int depth;

    public final Bounds viewportBoundsInWindow;

    public final TaskOwner coordinates;

    public ScrollCaptureCandidate(SemanticsNodeInfo node, int depth, Bounds viewportBoundsInWindow, TaskOwner coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
