package unnamed;

/**
 * Yields value exactly once, even when it is null. A second next() goes to
 * CollectionErrors.throwNoSuchElement.
 */
public final class SingleValueIterator extends IteratorBase {
    public final Object value;
    public boolean consumed;

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (!consumed) {
            consumed = true;
            return this.value;
        }

        CollectionErrors.throwNoSuchElement();
        return null; // unreachable
    }

    public SingleValueIterator(final Object value) {
        super(0);
        this.value = value;
    }
}
