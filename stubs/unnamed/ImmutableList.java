package unnamed;

import java.util.AbstractList;

/**
 * Compile-only shape of Guava's ImmutableList (com.google.common.collect.ImmutableList, whose constructor
 * and array members are package-private) as the never-constructed copies ImmutableEntryList,
 * ImmutableSubList and IndexedListIterator extend and read it: the partial-view flag (also read as f),
 * the backing array and its bounds, sublists. Nothing constructs it; its bodies throw.
 */
public abstract class ImmutableList extends AbstractList<Object> {
    public boolean f() {
        throw new UnsupportedOperationException();
    }

    public boolean isPartialView() {
        throw new UnsupportedOperationException();
    }

    public Object[] backingArray() {
        throw new UnsupportedOperationException();
    }

    public int copyOffset() {
        throw new UnsupportedOperationException();
    }

    public int copyEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }
}
