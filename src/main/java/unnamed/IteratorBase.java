package unnamed;

/** An iterator that can not remove. */
public abstract class IteratorBase implements java.util.Iterator {
    public IteratorBase() {
    }

    /** The form the build's merged iterator copies call, with their merged class's kind; one kind here. */
    public IteratorBase(int kind) {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
