package unnamed;

/**
 * Implemented by types that expose a CoordinatorLayout.Behavior through getBehavior.
 */
public interface BehaviorHolder {
    androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior getBehavior();
}
