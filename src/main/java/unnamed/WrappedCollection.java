/*
 * A live list view over the values stored for one key in a map of key to collection. Reads go
 * through refreshDelegate, which lets an empty view adopt a collection that another view has since
 * put under the key. Writes go to the delegate and then keep the map in step. storeDelegate puts
 * the collection under the key when it goes from empty to non-empty, and removeEmptyDelegate
 * removes the key when it ends up empty. Sublists are wrappers whose parent is the top view, and
 * they route map updates and refreshes through it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public class WrappedCollection extends AbstractCollection implements List {
    public final Object key;
    /**
     * The collection that actually holds this key's values. It may be a fresh empty list not yet
     * in the map, and refreshDelegate can replace it on a top-level view.
     */
    public Collection delegate;
    /**
     * Top-level wrapper for a sublist, or null for a top-level view, which then performs the map
     * updates itself.
     */
    public final WrappedCollection parent;
    /**
     * The parent's delegate as it was when this view was created; refreshDelegate compares against
     * it to detect that the parent switched collections.
     */
    public final Collection parentDelegate;
    public final MapRoot owner;
    public final MapRoot rootMap;

    public WrappedCollection(
            MapRoot root,
            Object key,
            List delegate,
            WrappedCollection parent) {
        this.owner = root;
        this.rootMap = root;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
        this.parentDelegate = parent == null ? null : parent.delegate;
    }

    public final void add(int index, Object element) {
        refreshDelegate();
        // Emptiness is checked before the add because only a change from empty to non-empty puts
        // the collection into the map.
        boolean wasEmpty = this.delegate.isEmpty();
        ((List)this.delegate).add(index, element);
        if (wasEmpty) {
            storeDelegate();
        }
    }

    public final boolean add(Object element) {
        refreshDelegate();
        boolean wasEmpty = this.delegate.isEmpty();
        boolean added = this.delegate.add(element);
        // Example: for a view on key k over an empty list, add(x) returns true and the map gets k
        // mapped to that list; a second add leaves the map alone.
        if (added && wasEmpty) {
            storeDelegate();
            return true;
        }
        return added;
    }

    public final boolean addAll(int index, Collection collection) {
        // An empty argument returns false at once, with no refresh or map update.
        if (collection.isEmpty()) {
            return false;
        }
        // size() refreshes first, so sizeBefore reflects a collection adopted from the map; only a
        // view that was empty stores itself.
        int sizeBefore = size();
        boolean changed = ((List)this.delegate).addAll(index, collection);
        if (changed) {
            int sizeAfter = this.delegate.size();
            if (sizeBefore == 0) {
                storeDelegate();
                return true;
            }
        }
        return changed;
    }

    public final boolean addAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int sizeBefore = size();
        boolean changed = this.delegate.addAll(collection);
        if (changed) {
            int sizeAfter = this.delegate.size();
            if (sizeBefore == 0) {
                storeDelegate();
                return true;
            }
        }
        return changed;
    }

    public final void refreshDelegate() {
        Collection collection;
        WrappedCollection wrappedParent = this.parent;
        // A sublist refreshes through its parent and calls CoroutineErrors.fail() if the parent's
        // delegate is no longer the one captured at construction. A sublist's own delegate is
        // never swapped.
        if (wrappedParent != null) {
            wrappedParent.refreshDelegate();
            if (wrappedParent.delegate != this.parentDelegate) {
                CoroutineErrors.fail();
                return;
            }
            return;
        }

        // A top-level view adopts the map's collection only while its own is empty, so a non-empty
        // delegate is kept even if the map holds another collection for the key.
        if (this.delegate.isEmpty() && (collection = (Collection)this.rootMap.map.get(this.key)) != null) {
            this.delegate = collection;
        }
    }

    /**
     * Removes the key only when the top-level delegate is empty. For a sublist the check uses the
     * parent's delegate, since List.subList writes through to the backing list.
     */
    public final void removeEmptyDelegate() {
        WrappedCollection wrappedParent = this.parent;
        if (wrappedParent != null) {
            wrappedParent.removeEmptyDelegate();
            return;
        }
        if (delegate.isEmpty()) {
            rootMap.map.remove(key);
        }
    }

    public final void clear() {
        // A view that is already empty returns without touching the map. Otherwise clearing always
        // leaves it empty, so the key is removed.
        int size = size();
        if (size == 0) {
            return;
        }
        delegate.clear();
        removeEmptyDelegate();
    }

    public final boolean contains(Object object) {
        refreshDelegate();
        return delegate.contains(object);
    }

    public final boolean containsAll(Collection collection) {
        refreshDelegate();
        return delegate.containsAll(collection);
    }

    /**
     * Equality and hashCode follow the delegate's own rules, so a view over a list equals any list
     * with the same elements in the same order.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        refreshDelegate();
        return delegate.equals(object);
    }

    public final Object get(int index) {
        refreshDelegate();
        return ((java.util.List)delegate).get(index);
    }

    public final int hashCode() {
        refreshDelegate();
        return delegate.hashCode();
    }

    public final int indexOf(Object object) {
        refreshDelegate();
        return ((java.util.List)delegate).indexOf(object);
    }

    public final Iterator iterator() {
        refreshDelegate();
        return new WrappedIterator(this);
    }

    public final int lastIndexOf(Object object) {
        refreshDelegate();
        return ((java.util.List)delegate).lastIndexOf(object);
    }

    public final ListIterator listIterator() {
        refreshDelegate();
        return new WrappedListIterator(this);
    }

    public final ListIterator listIterator(int index) {
        refreshDelegate();
        return new WrappedListIterator(this, index);
    }

    public final Object remove(int index) {
        refreshDelegate();
        Object result = ((java.util.List)delegate).remove(index);
        // Called after every index removal, so removing the last element drops the key from the
        // map.
        removeEmptyDelegate();
        return result;
    }

    public final boolean remove(Object object) {
        refreshDelegate();
        boolean removed = delegate.remove(object);
        if (removed) {
            removeEmptyDelegate();
        }
        return removed;
    }

    public final boolean removeAll(Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int sizeBefore = size();
        boolean changed = delegate.removeAll(collection);
        if (changed) {
            int sizeAfter = delegate.size();
            removeEmptyDelegate();
        }
        return changed;
    }

    public final boolean retainAll(Collection collection) {
        // A null argument throws before any element is touched. Retaining against an empty
        // collection clears the view and then removes its key.
        Objects.requireNonNull(collection);
        int sizeBefore = size();
        boolean changed = delegate.retainAll(collection);
        if (changed) {
            int sizeAfter = delegate.size();
            removeEmptyDelegate();
        }
        return changed;
    }

    public final Object set(int index, Object object) {
        refreshDelegate();
        return ((java.util.List)delegate).set(index, object);
    }

    public final int size() {
        refreshDelegate();
        return delegate.size();
    }

    public final List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List subList = ((List)delegate).subList(fromIndex, toIndex);
        // A sublist of a sublist gets the same parent as its source instead of nesting, which
        // keeps map updates routed through one top-level view.
        WrappedCollection rootWrapper = this.parent != null ? this.parent : this;

        // RandomAccess sublists keep that marker through the WrappedRandomAccessList subclass.
        if (subList instanceof java.util.RandomAccess) {
            return new WrappedRandomAccessList(this.owner, key, subList, rootWrapper);
        }
        return new WrappedCollection(this.owner, key, subList, rootWrapper);
    }

    public final String toString() {
        refreshDelegate();
        return delegate.toString();
    }

    public final void storeDelegate() {
        WrappedCollection wrappedParent = this.parent;
        if (wrappedParent != null) {
            wrappedParent.storeDelegate();
            return;
        }
        // Puts the current delegate under key, replacing whatever the map held for it.
        rootMap.map.put(key, delegate);
    }

    // Compile-only shapes: Guava's map-based multimap that owns these views (its backing map) and its
    // wrapped iterators and random-access list (AbstractMapBasedMultimap internals); nothing constructs
    // a WrappedCollection here.
    public static final class MapRoot {
        public java.util.Map map;
    }

    public static final class WrappedIterator implements Iterator {
        public WrappedIterator(WrappedCollection collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasNext() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class WrappedListIterator implements ListIterator {
        public WrappedListIterator(WrappedCollection collection) {
            throw new UnsupportedOperationException();
        }

        public WrappedListIterator(WrappedCollection collection, int index) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasNext() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasPrevious() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object previous() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int nextIndex() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int previousIndex() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(Object element) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void add(Object element) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class WrappedRandomAccessList extends WrappedCollection implements RandomAccess {
        public WrappedRandomAccessList(MapRoot root, Object key, List delegate, WrappedCollection parent) {
            super(root, key, delegate, parent);
            throw new UnsupportedOperationException();
        }
    }
}
