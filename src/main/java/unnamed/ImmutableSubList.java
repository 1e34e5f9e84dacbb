/*
 * A read-only view of count elements of a parent ImmutableList, starting at fromIndex, sharing the
 * parent's backing array. Index i maps to parent index i + offset. copyOffset and copyEnd add the
 * parent's own offset, so nested views address the same array. The constructor does not check its
 * range.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList parent;

    public ImmutableSubList(ImmutableList immutableList, int fromIndex, int count) {
        super();
        parent = immutableList;
        offset = fromIndex;
        length = count;
    }

    @Override
    public final int copyEnd() {
        return parent.copyOffset() + offset + length;
    }

    @Override
    public final int copyOffset() {
        return parent.copyOffset() + offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        // Checks i against this view's length, not the parent's. For example, with offset 2 and
        // length 3, get(2) reads parent index 4, and get(3) fails the check.
        ListPreconditions.checkElementIndex(i, length);
        return parent.get(i + offset);
    }

    @Override
    public final Object[] backingArray() {
        return parent.backingArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        ListPreconditions.checkPositionIndexes(fromIndex, toIndex, length);
        // Bounds are checked against length, then the range is shifted into the parent. For
        // example, offset 2 with subList(1, 3) becomes parent.subList(3, 5).
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
