package unnamed;

/**
 * Compile-only shape of Guava's array-backed ImmutableList (RegularImmutableList: its backing array bounds are
 * package-private) as the never-constructed sublist copy SubImmutableList extends it: the start and end of its
 * range in the backing array and its sublists. A superclass can't be nested in its subclass. Its bodies throw.
 */
public abstract class ImmutableArrayList extends ImmutableList {
    public int arrayStart() {
        throw new UnsupportedOperationException();
    }

    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableArrayList subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }
}
