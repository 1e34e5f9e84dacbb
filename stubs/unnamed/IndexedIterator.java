package unnamed;

/**
 * Guava's UnmodifiableListIterator base (an iterator whose remove throws) under the name the never-constructed
 * ImmutableList copy IndexedListIterator extends, with the merged class's kind it passes; a superclass can't be
 * nested in its subclass. Its remove is IteratorBase's.
 */
public abstract class IndexedIterator extends IteratorBase {
    public IndexedIterator(int kind) {
        super(kind);
    }
}
