/*
 * A depth-first iterator over a hash trie, in which nodes acts as a stack of per-level cursors.
 * Each ArrayBinder walks one node's values array, whose first 2 × bitCount(bitmap) slots are
 * entries and whose later slots hold child nodes. currentIndex is the level whose cursor yields
 * the next entry. advance moves it to the next level that still has entries, or clears hasNextFlag
 * when none is left.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, PersistentIterator {
    public final ArrayBinder[] nodes;
    public int currentIndex = 0;
    public boolean hasNextFlag = true;

    public TrieIterator(TrieNode rootNode, ArrayBinder[] arrayBinders) {
        this.nodes = arrayBinders;
        // For example, a root bitmap with three bits set gives size 6, so slots 0 to 5 are entries
        // and slots from 6 on are children. advance() then descends at once if the root has no
        // entries.
        arrayBinders[0].init(Integer.bitCount(rootNode.bitmap) * 2, 0, rootNode.values);
        advance();
    }

    /**
     * Returns the first level at or below index whose cursor still has entries. To get there it
     * descends through the child at each cursor's position and re-initializes each lower cursor.
     * It returns -1 once a position is past the last slot.
     */
    public final int seekLeaf(int index) {
        ArrayBinder[] arrayBinderArr = this.nodes;
        ArrayBinder binder = arrayBinderArr[index];
        if (binder.index < binder.size) {
            return index;
        }
        int index2 = binder.index;
        if (index2 >= binder.items.length) {
            return -1;
        }
        Object descendantRaw = arrayBinderArr[index].items[index2];
        TrieNode descendantNode = (TrieNode) descendantRaw;
        // Nodes at level 7 are read without a bitmap, so their whole values array counts as
        // entries.
        if (index == 6) {
            ArrayBinder[] arrayBinderArr2 = this.nodes;
            arrayBinderArr2[index + 1].init(descendantNode.values.length, 0, descendantNode.values);
        } else {
            ArrayBinder[] arrayBinderArr3 = this.nodes;
            arrayBinderArr3[index + 1].init(Integer.bitCount(descendantNode.bitmap) * 2, 0, descendantNode.values);
        }
        return seekLeaf(index + 1);
    }

    public final void advance() {
        int index = this.currentIndex;
        ArrayBinder[] arrayBinderArr = this.nodes;
        ArrayBinder binder = arrayBinderArr[index];
        // Does nothing while the current cursor still has entries.
        if (binder.index >= binder.size) {
            while (index > -1) {
                int leaf = seekLeaf(index);
                if (leaf == -1) {
                    ArrayBinder binder2 = this.nodes[index];
                    int i = binder2.index;
                    // A deeper dead end leaves this cursor on the child just explored, so the
                    // cursor steps to the next slot and tries again.
                    if (i < binder2.items.length) {
                        this.nodes[index].index++;
                        leaf = seekLeaf(index);
                    }
                }
                if (leaf != -1) {
                    this.currentIndex = leaf;
                    return;
                }
                // When nothing is found, the parent moves past this subtree, this level is reset
                // to an empty node, and the search climbs one level. Leaving the root ends the
                // iteration.
                if (index > 0) {
                    this.nodes[index - 1].index++;
                }
                this.nodes[index].init(0, 0, TrieNode.EMPTY.values);
                index--;
            }
            this.hasNextFlag = false;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override // java.util.Iterator
    public Object next() {
        if (this.hasNextFlag) {
            // The entry is read before advance(), so hasNext is settled for the following call.
            Object next = this.nodes[this.currentIndex].next();
            advance();
            return next;
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Compile-only shape of Kotlin's NoSuchElementException helper that this copy of a persistent trie
    // iterator calls; nothing constructs this copy, and it throws.
    public abstract static class IteratorErrors {
        static void noSuchElement() {
            throw new UnsupportedOperationException();
        }
    }
}
