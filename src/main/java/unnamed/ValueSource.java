package unnamed;

/** Computes a value on request. */
public interface ValueSource {
    Object compute();
}
