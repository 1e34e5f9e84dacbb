package unnamed;

/**
 * Compile-only shape: Compose foundation's ScrollableState under the member names that the never-constructed
 * copy ScrollState uses (its scroll call takes this copy's own priority and continuation types).
 */
public interface ScrollableTarget {
    boolean canScrollForward();

    float dispatchRawDelta(float delta);

    boolean isScrollInProgress();

    boolean canScrollBackward();

    Object scroll(InputMode scrollPriority, SuspendFunction2 block, Continuation4 completion);
}
