/*
 * Exposes the keys of an open-addressing map as a mutable Set, where every write changes the map
 * itself. Both fields refer to the map given to the constructor: reads go through one and writes
 * through the other. The bulk operations report a change by comparing the map's count before and
 * after the call. retainAll walks the map's metadata words directly, slot by slot, instead of
 * using the iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements MutableSetLike, Set, PersistentIterator {
    /**
     * Set to the same map as mutableMap by the constructor.
     */
    public final OpenAddressMap map;
    public final OpenAddressMap mutableMap;

    public MapKeySetView(final OpenAddressMap mutableMap) {
        this.map = mutableMap;
        this.mutableMap = mutableMap;
    }

    @Override
    public final boolean add(Object o) {
        // Returns whatever insert reports for this key.
        return this.mutableMap.insert(o);
    }

    @Override
    public final boolean addAll(Collection elements) {
        Collection collection = elements;
        // Throws NullPointerException for a null collection before anything is changed.
        collection.getClass();
        OpenAddressMap map = this.mutableMap;
        // A change is detected only through the count: if every element is already present, the
        // count stays the same and the method returns false.
        final int countBefore = map.count;
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            map.put(next);
        }

        boolean z;
        if (countBefore != map.count) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void clear() {
        this.mutableMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is a key lookup in the map.
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // A null collection throws NullPointerException; an empty one returns true.
        collection.getClass();
        for (Object obj : collection) {
            if (!this.map.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Equal only to another MapKeySetView over an equal map, so an ordinary Set holding the
        // same elements is not equal to this view.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MapKeySetView mapKeySetView = (MapKeySetView) obj;
        return this.map.equals(mapKeySetView.map);
    }

    @Override
    public final int hashCode() {
        // Uses the map's hash, which keeps it consistent with equals above.
        return this.map.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Iteration goes through KeyIterator, which toArray below also relies on.
        return new KeyIterator(this);
    }

    @Override
    public final boolean remove(Object o) {
        return this.mutableMap.remove(o);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Collection collection = elements;
        collection.getClass();
        OpenAddressMap map = this.mutableMap;
        // As in addAll, the result is true exactly when at least one key was actually removed.
        final int countBefore = map.count;
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            map.removeKey(next);
        }

        boolean z;
        if (countBefore != map.count) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Collection collection = elements;
        collection.getClass();
        OpenAddressMap map = this.mutableMap;
        map.getClass();
        // Each metadata word packs eight one-byte slot markers, and slot s of group g is key index
        // g * 8 + s.
        Object[] objArray = map.keys;
        final int countBefore = map.count;
        long[] groups = map.metadata;
        // The index of the last group to scan; with a metadata array of one word it is -1 and no
        // key is examined.
        int maxAvailableGroup = (groups.length - 2);

        if (maxAvailableGroup >= 0) {
            int index = 0;
            while (true) {
                long currentGroup = groups[index];
                // Skip groups in which every slot is empty or deleted.
                if ((~currentGroup << 7 & currentGroup & -9187201950435737472L) != -9187201950435737472L) {
                    // The last group has only 7 usable slots.
                    int availableSlots = 8 - (~(index - maxAvailableGroup) >>> 31);
                    // The slot count is 8 for every group before the last and 7 for the last: with
                    // max 3, index 2 gives ~(-1) = 0, so 8, and index 3 gives ~0 = -1, which
                    // shifts to 1, so 7.
                    for (int slot = 0; slot < availableSlots; slot++) {
                        // A low byte below 128 marks a full slot; for example, group 2, slot 5 is
                        // key index 21.
                        if ((0xffL & currentGroup) < 128L) {
                            int slotIndex = (index << 3) + slot;
                            // Keys missing from the given collection are removed in place at their
                            // slot while the scan continues.
                            if (!CollectionUtils.contains((Iterable) collection, objArray[slotIndex])) {
                                map.removeAt(slotIndex);
                            }
                        }
                        // Shifts the next slot's byte down into the low eight bits.
                        currentGroup >>= 8;
                    }
                    // Only the last group has fewer than eight slots, so this ends the scan after
                    // it.
                    if (availableSlots != 8) {
                        break;
                    }
                }
                if (index != maxAvailableGroup) {
                    index++;
                } else {
                    break;
                }
            }
        }

        // Returns true when any key was removed.
        return (countBefore != map.count ? true : false);
    }

    @Override
    public final int size() {
        // Size is the map's live count, so it changes at once with any write.
        return this.map.count;
    }

    @Override
    public final Object[] toArray() {
        Object[] objects = CollectionArrays.toArray(this);
        return objects;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        // Throws NullPointerException for a null array before copying.
        return CollectionArrays.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        // Prints the underlying map, not a plain list of keys.
        return this.map.toString();
    }

    // Compile-only shapes of androidx.collection's internals that this copy of a scatter map's key set
    // reaches (the map under its member names, the key iterator, Kotlin's collection-to-array helpers);
    // nothing constructs this copy, and they throw.
    public abstract static class OpenAddressMap {
        public Object[] keys;
        public long[] metadata;
        public int count;

        public abstract boolean insert(Object key);

        public abstract void put(Object key);

        public abstract void clear();

        public abstract boolean containsKey(Object key);

        public abstract boolean isEmpty();

        public abstract boolean remove(Object key);

        public abstract void removeKey(Object key);

        public abstract void removeAt(int index);
    }

    public static final class KeyIterator implements Iterator {
        public KeyIterator(MapKeySetView keys) {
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

    public abstract static class CollectionArrays {
        static Object[] toArray(Collection collection) {
            throw new UnsupportedOperationException();
        }

        static Object[] toTypedArray(Collection collection, Object[] array) {
            throw new UnsupportedOperationException();
        }
    }
}
