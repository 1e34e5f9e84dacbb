package unnamed;

/**
 * Compile-only shape: Compose foundation's ScrollableState under the member names that the never-constructed
 * copy ObservedStateWrapper uses (its scroll call takes this copy's own priority and continuation types).
 */
public interface ScrollableController {
    boolean isInProgress();

    boolean isEnabled();

    Object perform(InputMode inputMode, SuspendFunction2 block, Continuation4 continuation);

    boolean isVisible();

    float dispatchDelta(float delta);
}
