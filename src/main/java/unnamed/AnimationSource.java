package unnamed;

/** Marker for animation specs. */
public interface AnimationSource {
}
