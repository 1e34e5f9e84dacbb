package unnamed;

/**
 * Implemented by types that expose an xb1 through getBehavior.
 */
public interface BehaviorHolder {
    xb1 getBehavior();
}
