package unnamed;

/**
 * Compile-only shape: a node of a persistent hash trie (kotlinx.collections.immutable's TrieNode, copied
 * into Compose): its bitmap, its values and the empty node, as TrieIterator walks it. Nothing constructs it.
 */
public class TrieNode {
    public static TrieNode EMPTY;
    public int bitmap;
    public Object[] values;
}
