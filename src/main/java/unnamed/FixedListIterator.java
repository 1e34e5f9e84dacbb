package unnamed;

import java.util.ListIterator;

/**
 * Read-only bidirectional ListIterator over an IndexedList, with a cursor between elements. The
 * size is read once at construction, so hasNext compares against that stored value and not the
 * list's current size. next reads at the cursor and then advances, previous steps back and then
 * reads, and running off either end goes to CollectionErrors. add and set throw
 * UnsupportedOperationException.
 */
public final class FixedListIterator extends IteratorBase
        implements ListIterator
{
    public final IndexedList list;
    public int cursor;
    public final int size;

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object arg1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Post-increment: with cursor 2, element 2 is returned and cursor becomes 3, which
            // nextIndex then reports.
            return elementAt(cursor++);
        }
        CollectionErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Pre-decrement: with cursor 3, cursor becomes 2 and element 2 is returned, the same
            // element the last next call gave.
            return elementAt(--cursor);
        }
        CollectionErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void set(Object arg1) {
        throw new UnsupportedOperationException();
    }

    public FixedListIterator(IndexedList list, int startIndex) {
        super(3);
        final int size = list.size();
        // startIndex is checked against the size before any field is assigned.
        MapUtils.checkIndex(startIndex, size);
        this.size = size;
        this.cursor = startIndex;
        this.list = list;
    }
    

    // Compile-only shape: the read-only list this iterator walks (a Kotlin collections internal under a made-up
    // name); nothing constructs this iterator here.
    public interface IndexedList {
        Object get(int index);

        int size();
    }
}
