/*
 * Iterates a node's parallel key and value arrays by slot index, and fails fast on concurrent
 * modification. The mode picks what next returns. nextIndex walks from 0 up to size − 1 and
 * becomes −1 when the slots run out. next and remove both compare the node's modCount with a
 * snapshot first. remove deletes the last returned key through the node itself, then moves the
 * iterator's own counters so that iteration can continue.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator implements Iterator {
   public final int mode;
   /**
    * root and owner always refer to the same node. next reads keys and values through root, and
    * modCount, size and remove go through owner.
    */
   public final TrieNode root;
   public final TrieNode owner;
   /**
    * Snapshot of owner.modCount; any mismatch in next or remove throws a concurrent-modification
    * error.
    */
   public int expectedModCount;
   /**
    * Slot to return next, or −1 when done; an empty node starts at −1, so hasNext is false at
    * once.
    */
   public int nextIndex;
   /**
    * −1 means there is nothing to remove, either before the first next or right after a remove.
    */
   public int lastReturned;

   public NodeIterator(TrieNode node, int mode) {
      this.mode = mode;
      this.root = node;
      this.owner = node;
      this.expectedModCount = node.modCount;
      int start;
      if (node.isEmpty()) {
         start = -1;
      } else {
         start = 0;
      }

      this.nextIndex = start;
      this.lastReturned = -1;
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.nextIndex >= 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      TrieNode current = this.owner;
      if (current.modCount == this.expectedModCount) {
         if (this.hasNext()) {
            int index = this.nextIndex;
            this.lastReturned = index;
            TrieNode source = this.root;
            Object result;
            // Mode 0 yields keys, mode 1 yields entries, any other mode yields values.
            switch(this.mode) {
            case 0:
               result = source.keys[index];
               break;
            case 1:
               result = new TrieEntry(source, index);
               break;
            default:
               result = source.values[index];
            }

            // A following index at or past size ends iteration; for example, with size 3,
            // returning slot 2 makes following 3, so nextIndex becomes −1.
            int following = this.nextIndex + 1;
            if (following >= current.size) {
               following = -1;
            }

            this.nextIndex = following;
            return result;
         } else {
            CollectionErrors.throwNoSuchElement();
            return null;
         }
      } else {
         CoroutineErrors.throwConcurrentModification();
         return null;
      }
   }

   @Override
   public final void remove() {
      TrieNode current = this.owner;
      if (current.modCount == this.expectedModCount) {
         // Fails when remove comes before any next or twice in a row, because both leave
         // lastReturned at −1.
         StateChecks.checkTrue("no calls to next() since the last call to remove()", this.lastReturned >= 0);
         // The snapshot is raised by 32 before the node's remove runs, so the next check passes
         // only if that removal raises modCount by exactly 32.
         this.expectedModCount += 32;
         int index = this.lastReturned;
         Object[] keys = current.keys;
         // The entry is removed by its key, taken from the slot that next last returned.
         current.remove(keys[index]);
         int previous = this.nextIndex;
         int minusOne = 0 | 0xffffffff;
         // nextIndex steps back by one, for example from 2 to 1 after slot 1 was removed; if it
         // was −1 it becomes −2, which still reads as exhausted.
         this.nextIndex = previous - 1;
         this.lastReturned = -1;
      } else {
         CoroutineErrors.throwConcurrentModification();
      }

   }

   // Compile-only shapes: the library's array-backed map node (its keys, values, size and modification count) and
   // its entry view (internals under made-up names); nothing constructs this iterator here.
   public abstract static class TrieNode {
      public int modCount;
      public int size;
      public Object[] keys;
      public Object[] values;

      public boolean isEmpty() {
         throw new UnsupportedOperationException();
      }

      public Object remove(Object key) {
         throw new UnsupportedOperationException();
      }
   }

   public static final class TrieEntry {
      public TrieEntry(TrieNode node, int index) {
         throw new UnsupportedOperationException();
      }
   }
}
