package unnamed;

/** Marker for the layouts of BaseConstraintView. */
public interface LayoutContract {
}
