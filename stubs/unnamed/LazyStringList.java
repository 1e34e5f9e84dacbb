package unnamed;

import java.util.List;

/**
 * Compile-only shape of protobuf's LazyStringList as ReadOnlyListWrapper's never-constructed copy of its
 * unmodifiable view implements it: the raw elements, a read-only view and the unmodifiable list.
 */
public interface LazyStringList extends List {
    Object getRaw(int index);

    LazyStringList readOnlyView();

    List asUnmodifiableList();

    void rejectAddAll(ElementCollection collection);

    /** The collection form of elements that addAll takes (no member of it is used). */
    interface ElementCollection {
    }
}
