package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** Kotlin's empty set (kotlin.collections.EmptySet, a read-only set object) under the names the code uses. */
public final class EmptySets extends AbstractSet {
    public static final EmptySets INSTANCE = new EmptySets();
    public static final Set EMPTY = INSTANCE;

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
