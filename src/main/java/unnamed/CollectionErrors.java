package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Throw helpers of the collection and iterator copies. */
public final class CollectionErrors {

    /** Called by an iterator's next when it has no more elements. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** The error for a map that was to be empty but holds the iterator's next entry. */
    public static IllegalStateException unexpectedEntry(Iterator iterator) {
        return new IllegalStateException("unexpected entry: " + iterator.next());
    }
}
