package unnamed;

/** Two values, as kotlin.Pair: first and second. */
public final class StringPair {
    public final Object first;
    public final Object second;

    public StringPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
