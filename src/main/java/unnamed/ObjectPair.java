package unnamed;

/**
 * Represents a pair of two objects, providing a connection between them.
 */
public final class ObjectPair {

    public final Object first;

    public final Object second;

    /**
     * Either element may be null; the constructor stores both without checks.
     */
    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
