package unnamed;

/** An iterator that can not remove. */
public abstract class IteratorBase implements java.util.Iterator {
    public IteratorBase() {
    }

    /** The form SingleValueIterator calls; the int is not used. */
    public IteratorBase(int unused) {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
