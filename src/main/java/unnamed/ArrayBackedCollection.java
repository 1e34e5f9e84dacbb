/*
 * Read-only collection base backed by an array that subclasses fill through copyInto. Its final
 * mutators all throw UnsupportedOperationException. toArray(Object[]) either copies a backing
 * slice directly or sizes the target array and lets copyInto fill it. Other defaults fall to
 * AbstractCollection.
 */
package unnamed;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;

public abstract class ArrayBackedCollection<E> extends AbstractCollection<E> implements Serializable, Collection<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the elements starting at index 0; toArray(Object[]) calls it only once the array has
     * at least size() slots.
     */
    public abstract int copyInto(Object[] array);

    /**
     * Read only when internalArray() is non-null, so a subclass that exposes a backing array must
     * override this and startIndex too.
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

    public abstract com.google.common.collect.UnmodifiableIterator internalIterator();

    public abstract boolean isPartialView();

    @Override
    public void forEach(Consumer consumer) {
        super.forEach(consumer);
    }

    Object[] internalArray() {
        return null;
    }

    public Stream parallelStream_2() {
        return super.parallelStream();
    }

    @Override
    public java.util.stream.Stream parallelStream() {
        return parallelStream_2();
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
        return super.removeIf(predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    public final Spliterator spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public java.util.Spliterator spliterator() {
        return spliterator_2();
    }

    public Stream stream_2() {
        return super.stream();
    }

    @Override
    public java.util.stream.Stream stream() {
        return stream_2();
    }

    @Override
    public final Object[] toArray() {
        return this.toArray(EMPTY_ARRAY);
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return super.toArray(function);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        int size = size();
        int length = array.length;
        // E.g. size 3 into a length-1 String[]: a backing slice is copied as a String[] and
        // returned without calling copyInto.
        if (length < size) {
            // A backing array can be copied directly.
            Object[] backing = internalArray();
            if (backing != null) {
                return Arrays.copyOfRange(backing, startIndex(), endIndex(), array.getClass());
            }
            if (length != 0) {
                // Truncating to zero first drops the caller's elements, so the next copyOf gives a
                // same-typed array holding size nulls.
                array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
        } else if (length > size) {
            // E.g. size 3 into a length-5 array: slot 3 becomes null to mark the end, and copyInto
            // fills slots 0 to 2.
            array[size] = null;
        }
        copyInto(array);
        return array;
    }
}
