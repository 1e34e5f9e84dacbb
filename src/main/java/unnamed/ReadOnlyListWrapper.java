package unnamed;

import java.util.Collections;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only list over a RawStringList, with every read going to the delegate. AbstractList's
 * default add, set and remove throw UnsupportedOperationException, as does rejectAddAll.
 */
public final class ReadOnlyListWrapper extends AbstractList implements LazyStringList, RandomAccess {
    public final RawStringList delegate;

    public ReadOnlyListWrapper(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List asUnmodifiableList() {
        List<?> unmodifiable = Collections.unmodifiableList(this.delegate.list);
        return unmodifiable;
    }

    @Override
    public final Object get(int index) {
        return (String) this.delegate.get(index);
    }

    @Override
    public final Iterator iterator() {
        ReadOnlyIterator readOnlyIterator = new ReadOnlyIterator(0);
        readOnlyIterator.delegate = this.delegate.iterator();
        return readOnlyIterator;
    }

    @Override
    public final LazyStringList readOnlyView() {
        return this;
    }

    @Override
    public final Object getRaw(int index) {
        Object raw = this.delegate.list.get(index);
        return raw;
    }

    @Override
    public final ListIterator listIterator(int index) {
        ReadOnlyListIterator readOnlyListIterator = new ReadOnlyListIterator(0);
        readOnlyListIterator.delegate = this.delegate.listIterator(index);
        return readOnlyListIterator;
    }

    @Override
    public final void rejectAddAll(ElementCollection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        int size = this.delegate.list.size();
        return size;
    }
}
