/*
 * Skips the first count items of a source sequence. Repeated drops fold into one wrapper over the
 * same source by adding the counts, and iteration goes to DroppingIterator, whose constructor and
 * methods throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class DroppingSequence implements ItemSequence, DroppableSequence {
    public final ItemSequence source;
    public final int count;

    public DroppingSequence(ItemSequence sequence, int i) {
        // getClass throws NullPointerException on a null source before any field is set.
        sequence.getClass();
        this.source = sequence;
        this.count = i;
        if (i >= 0) {
            return;
        }
        throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
    }

    @Override // unnamed.DroppableSequence
    public final ItemSequence drop(int i) {
        // Example: a count of 3 dropped by 2 gives count 5 over the same source, while a count of
        // Integer.MAX_VALUE dropped by 1 sums negative and takes the nesting branch.
        int total = this.count + i;
        // A negative sum means the count overflowed, so wrap this sequence instead
        return total < 0 ? new DroppingSequence(this, i) : new DroppingSequence(this.source, total);
    }

    @Override // unnamed.ItemSequence
    public final Iterator iterator() {
        return new DroppingIterator(this);
    }

    /** Compile-only shape of Kotlin's iterator of a dropping sequence. */
    public static final class DroppingIterator implements Iterator {
        public DroppingIterator(DroppingSequence sequence) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasNext() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            throw new UnsupportedOperationException();
        }
    }
}
