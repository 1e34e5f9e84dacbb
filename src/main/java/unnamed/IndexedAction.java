package unnamed;

/**
 * A numbered value: kind 27 is the licence check's device limiter, which the check consults only
 * after a licensed answer; kind 11 carries a result event to its request.
 */
public final class IndexedAction {
    public final int kind;
    public final Object value;

    public IndexedAction(int kind) {
        this(kind, null);
    }

    public IndexedAction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
