package unnamed;

/** An iterator that can not remove. */
public abstract class IteratorBase implements java.util.Iterator {
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
