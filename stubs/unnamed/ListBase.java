package unnamed;

import java.util.AbstractList;

/**
 * Compile-only shape of Kotlin's read-only AbstractList (kotlin.collections.AbstractList, whose size is a final
 * bridge to its property) as the never-constructed sublist copy SubListView extends it, with the merged class's
 * kind it passes; a superclass can't be nested in its subclass. Its constructor throws.
 */
public abstract class ListBase extends AbstractList<Object> {
    public ListBase(int kind) {
        throw new UnsupportedOperationException();
    }
}
