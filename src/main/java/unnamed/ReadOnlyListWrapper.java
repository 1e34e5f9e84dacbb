/*
 * Presents a RawStringList as a read-only List of strings. Element reads go through the delegate's
 * get, which is cast to String. Raw elements and the size come straight from the delegate's
 * backing list. Iterators are the delegate's own iterators wrapped in read-only iterator types.
 * Mutators are not overridden here, so the AbstractList defaults throw
 * UnsupportedOperationException on add, set and remove.
 */
package unnamed;

import java.util.Collections;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * RandomAccess marks indexed get as the preferred way to traverse this list, since every element
 * read is an index lookup on the delegate.
 */
public final class ReadOnlyListWrapper extends AbstractList implements LazyStringList, RandomAccess {
    /**
     * The wrapper does not copy the delegate, so every read reflects the delegate's current
     * contents.
     */
    public final RawStringList delegate;

    public ReadOnlyListWrapper(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List asUnmodifiableList() {
        // Wraps the delegate's backing list, not this view. Callers therefore see raw elements,
        // which may not be Strings, and any later changes to that list.
        List<?> unmodifiable = Collections.unmodifiableList(this.delegate.list);
        return unmodifiable;
    }

    @Override
    public final Object get(int index) {
        // Goes through the delegate's get rather than the backing list, and the result must be a
        // String. Any other element type fails the cast with ClassCastException.
        return (String) this.delegate.get(index);
    }

    @Override
    public final Iterator iterator() {
        ReadOnlyIterator readOnlyIterator = new ReadOnlyIterator(0);
        // The delegate iterator is attached after construction, so the wrapper has nothing to
        // traverse until this assignment runs.
        readOnlyIterator.delegate = this.delegate.iterator();
        return readOnlyIterator;
    }

    @Override
    public final LazyStringList readOnlyView() {
        // The wrapper is already read-only, so it serves as its own read-only view.
        return this;
    }

    @Override
    public final Object getRaw(int index) {
        // Unlike get, reads the backing list directly with no cast, so non-String elements are
        // returned as they are.
        Object raw = this.delegate.list.get(index);
        return raw;
    }

    @Override
    public final ListIterator listIterator(int index) {
        ReadOnlyListIterator readOnlyListIterator = new ReadOnlyListIterator(0);
        // The start index is passed straight through to the delegate, which decides how an
        // out-of-range index is reported.
        readOnlyListIterator.delegate = this.delegate.listIterator(index);
        return readOnlyListIterator;
    }

    @Override
    public final void rejectAddAll(ElementCollection collection) {
        // Rejects every bulk add, whatever the collection holds, including an empty one.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        // The size is taken from the same backing list that getRaw and asUnmodifiableList read.
        int size = this.delegate.list.size();
        return size;
    }

    /** Compile-only shape of protobuf's LazyStringArrayList: its element list and the reads this view hands on. */
    public abstract static class RawStringList {
        public List list;

        public abstract Object get(int index);

        public abstract Iterator iterator();

        public abstract ListIterator listIterator(int index);
    }

    /** Compile-only shape of the read-only iterator over the delegate's iterator. */
    public static final class ReadOnlyIterator implements Iterator {
        /**
         * Set by ReadOnlyListWrapper.iterator after construction.
         */
        public Iterator delegate;

        public ReadOnlyIterator(int kind) {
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

    /** Compile-only shape of the read-only list iterator over the delegate's list iterator. */
    public static final class ReadOnlyListIterator implements ListIterator {
        /**
         * Set by ReadOnlyListWrapper.listIterator after construction, already positioned at the
         * requested index.
         */
        public ListIterator delegate;

        public ReadOnlyListIterator(int kind) {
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

        @Override
        public boolean hasPrevious() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object previous() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int nextIndex() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int previousIndex() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(Object element) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void add(Object element) {
            throw new UnsupportedOperationException();
        }
    }
}
