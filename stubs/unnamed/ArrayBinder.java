package unnamed;

/**
 * Compile-only shape (nothing constructs it; bodies throw): one level of a trie iterator
 * (kotlinx.collections.immutable's TrieNodeBaseIterator): the node's buffer, its size and the read index.
 */
public class ArrayBinder {
    public Object[] items;
    public int size;
    public int index;

    public void init(int size, int index, Object[] items) {
        throw new UnsupportedOperationException();
    }

    public Object next() {
        throw new UnsupportedOperationException();
    }
}
