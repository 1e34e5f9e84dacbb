package unnamed;

/**
 * Compile-only shape of the list index checks that SubImmutableList (Guava's, package-private there) and
 * SubListView (kotlin's AbstractList companion, internal to the stdlib) call: an element index, a
 * position range. Its bodies throw.
 */
public final class IndexChecks {
    public static void checkElementIndex(int index, int size) {
        throw new UnsupportedOperationException();
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        throw new UnsupportedOperationException();
    }

    public static void checkIndex(int index, int size) {
        throw new UnsupportedOperationException();
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        throw new UnsupportedOperationException();
    }
}
