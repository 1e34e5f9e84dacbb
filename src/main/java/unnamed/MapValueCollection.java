/*
 * Presents the values of one of two map types as a live Collection; the constructor fixes kind,
 * which decides how each operation reaches the map. Kind 0 (ya7) leaves most operations to
 * AbstractCollection. It iterates the values of the delegate map when ya7.a returns one, and uses
 * an ea7 iterator otherwise. Kind 1 (c87) answers contains and isEmpty from the map and reads
 * values through its entry set. Its remove, removeAll and retainAll first try the inherited
 * iterator removal, then fall back to removing by key when that throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValueCollection extends AbstractCollection {
    public final int kind;
    /**
     * Only the constructors set kind together with map, so each cast to ya7 or c87 matches the
     * type that was passed in.
     */
    public final AbstractMap map;

    public MapValueCollection(ya7 compactMap) {
        super();
        this.kind = 0;
        this.map = compactMap;
    }

    public MapValueCollection(c87 backingMap) {
        super();
        this.kind = 1;
        this.map = backingMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final void clear() {
        int i = this.kind;
        AbstractMap abstractMap = this.map;
        switch (i) {
            case 0:
                ((ya7) abstractMap).clear();
                return;
            default:
                ((c87) abstractMap).clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                return ((c87) this.map).containsValue(obj);
            default:
                // For kind 0, AbstractCollection.contains scans linearly through iterator(); kind
                // 1 asks the map with containsValue instead.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        switch (this.kind) {
            case 1:
                return ((c87) this.map).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        int i = this.kind;
        AbstractMap abstractMap = this.map;
        switch (i) {
            case 0:
                ya7 compactMap = (ya7) abstractMap;
                Map map = compactMap.a();
                // A null from ya7.a sends iteration to ea7, built over the ya7 itself.
                return map != null ? map.values().iterator() : new ea7(compactMap, 2);
            default:
                c87 backingMap = (c87) abstractMap;
                Set entrySet = backingMap.entrySet();
                // Values come through an xn6 wrapped around the entrySet iterator, so they follow
                // the entry order.
                return new xn6(entrySet.iterator());
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                c87 backingMap = (c87) this.map;
                try {
                    // AbstractCollection.remove finds the first equal value through iterator() and
                    // calls the iterator's remove. If that remove throws
                    // UnsupportedOperationException, the loop below removes by key instead.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                        // Only the first matching entry is removed: with two keys mapped to v,
                        // remove(v) drops one of them. bw7.e decides equality.
                        if (bw7.e(obj, entry.getValue())) {
                            backingMap.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 1:
                c87 backingMap = (c87) this.map;
                try {
                    // A null collection throws NullPointerException here, before any removal, and
                    // the catch does not handle it.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    HashSet hashSet = new HashSet();
                    Iterator it = backingMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Matching keys are gathered first and then removed through X's key set in
                        // one call, so the map is not changed while its entries are being
                        // iterated.
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    // Returns true if at least one key was removed.
                    return backingMap.X.b().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 1:
                c87 backingMap = (c87) this.map;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    HashSet hashSet = new HashSet();
                    Iterator it = backingMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // The gathered keys are the ones to keep. For example, {1:a, 2:b}
                        // retaining [a] collects {1}, and the key set's retainAll then drops key
                        // 2.
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return backingMap.X.b().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((ya7) this.map).size();
            default:
                // Kind 1 takes its size from W rather than from the map.
                return ((c87) this.map).W.size();
        }
    }

    // Compile-only shapes: the two maps whose values this view covers (Guava's compact hash map and a map over a
    // backing multimap view, with its key set W and key view X), their value iterators and the equality helper,
    // package-private in Guava and under their short names. Nothing constructs this view here; their bodies throw.
    public abstract static class ya7 extends AbstractMap {
        public abstract Map a();
    }

    public abstract static class c87 extends AbstractMap {
        public Collection W;
        /**
         * X.b() supplies the key set that the removeAll and retainAll fallbacks act on.
         */
        public KeyView X;
    }

    public interface KeyView {
        Set b();
    }

    public static final class ea7 implements Iterator {
        public ea7(ya7 map, int kind) {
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

    public static final class xn6 implements Iterator {
        public xn6(Iterator entries) {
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

    public abstract static class bw7 {
        static boolean e(Object a, Object b) {
            throw new UnsupportedOperationException();
        }
    }
}
