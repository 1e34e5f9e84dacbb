package unnamed;

import com.google.common.base.Preconditions;

/**
 * Guava's index checks (com.google.common.base.Preconditions, final) under the name the ImmutableList
 * copies call them by; each hands on to Guava's own.
 */
public final class ListPreconditions {
    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static int checkPositionIndex(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}
