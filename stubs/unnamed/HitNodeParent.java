package unnamed;

import androidx.collection.LongSparseArray;

/**
 * Compile-only shape of Compose UI's hit path NodeParent (internal to HitPathTracker) that the never-constructed
 * copy NodeController extends (a superclass can't be nested in its subclass): its child nodes, its building of the
 * changes it was hit by and its clearing of hits, with the types these name: the children's vector (Compose's
 * MutableVector, final there), the changes by pointer id (androidx.collection's LongSparseArray itself) and the
 * internal pointer event. Nothing constructs it; its bodies throw.
 */
public abstract class HitNodeParent {
    public NodeVector children;

    public boolean prepareChanges(LongKeyedMap changes, CoordinateSpace scope, InternalEventState bounds,
            boolean inBounds) {
        throw new UnsupportedOperationException();
    }

    public void clearHits(InternalEventState bounds) {
        throw new UnsupportedOperationException();
    }

    /** Compose's MutableVector: its backing array, size, add and clear. */
    public static final class NodeVector {
        public Object[] items;
        public int size;

        public NodeVector(Object[] items) {
            throw new UnsupportedOperationException();
        }

        public boolean add(Object element) {
            throw new UnsupportedOperationException();
        }

        public void clear() {
            throw new UnsupportedOperationException();
        }
    }

    /** The changes by pointer id: androidx.collection's LongSparseArray. */
    public static class LongKeyedMap extends LongSparseArray<Object> {
        public LongKeyedMap(int initialCapacity) {
            super(initialCapacity);
        }
    }

    /** Compose's InternalPointerEvent: whether a pointer id is among its changes. */
    public interface InternalEventState {
        boolean tracksPointer(long pointerId);
    }
}
