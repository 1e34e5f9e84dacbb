package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;

/**
 * Read-only collection: add, addAll, clear, remove, removeAll and retainAll always throw
 * UnsupportedOperationException.
 */
public abstract class ArrayBackedCollection<E> extends AbstractCollection<E> implements Serializable, Collection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    public abstract int copyInto(Object[] array);

    /**
     * A subclass whose internalArray returns non-null must also override startIndex and endIndex,
     * or toArray throws.
     */
    int endIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    int startIndex() {
        throw new UnsupportedOperationException();
    }

    public abstract ReadOnlyIterator internalIterator();

    public abstract boolean isPartialView();

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    /**
     * Null means there is no backing array, so toArray copies through copyInto instead.
     */
    Object[] internalArray() {
        return null;
    }

    @Override
    public Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public java.util.stream.Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public java.util.Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public java.util.stream.Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final Object[] toArray() {
        // Passing an empty array makes toArray(Object[]) allocate one of exactly size().
        return this.toArray(EMPTY_ARRAY);
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        int size = size();
        int length = array.length;
        // A too-small array is replaced by a new one with the same component type.
        if (length < size) {
            // A backing array can be copied directly.
            Object[] backing = internalArray();
            if (backing != null) {
                // Copies only the live range from startIndex to endIndex, typed like the caller's
                // array.
                return Arrays.copyOfRange(backing, startIndex(), endIndex(), array.getClass());
            }
            if (length != 0) {
                // Shrinking to zero first keeps the component type and drops the caller's
                // elements.
                array = Arrays.copyOf(array, 0);
            }
            // For example, size 3 gives a new three-slot array.
            array = Arrays.copyOf(array, size);
        } else if (length > size) {
            // A larger array gets null right after the last element. Size 2 in a five-slot array
            // nulls index 2.
            array[size] = null;
        }
        copyInto(array);
        return array;
    }
}
