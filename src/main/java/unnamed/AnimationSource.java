package unnamed;

/** Marker for animation specs. */
public interface AnimationSource {
    /** Compile-only: the element lookup by key that AnimatedFloat's never-constructed copy makes on its source. */
    default Object get(Object key) {
        throw new UnsupportedOperationException();
    }
}
