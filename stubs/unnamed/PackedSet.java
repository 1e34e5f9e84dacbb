package unnamed;

import java.util.AbstractList;
import java.util.AbstractSet;

/**
 * Compile-only shape of Guava's ImmutableSet (com.google.common.collect.ImmutableSet, whose constructor and list
 * view are package-private) as ImmutableEntrySet, a copy of its map entry set, extends it (a superclass can't be
 * nested in its subclass): the cached list view (PackedList, Guava's ImmutableList there) and copying into an array.
 * Nothing constructs it; its constructor throws.
 */
public abstract class PackedSet extends AbstractSet<Object> {
    public PackedList listView;

    public PackedSet(int unused) {
        throw new UnsupportedOperationException();
    }

    public abstract int copyInto(Object[] target);

    public abstract static class PackedList extends AbstractList<Object> {
        public abstract int copyInto(Object[] target);
    }
}
