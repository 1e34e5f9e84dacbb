/*
 * Read-only ListIterator over an ImmutableList with a cursor that sits between elements. next
 * reads at the cursor and then advances it, while previous first steps back and then reads, so the
 * two calls alternate over the same element. The list size is captured at construction, and add
 * and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends IndexedIterator implements ListIterator {
   public final ImmutableList list;
   /**
    * This size snapshot, not the live list, is what hasNext compares against.
    */
   public final int size;
   public int index;

   public IndexedListIterator(ImmutableList list, int index) {
      super(4);
      int listSize = list.size();
      // The starting index is validated against the list size before any field is set.
      ListPreconditions.checkPositionIndex(index, listSize);
      this.size = listSize;
      this.index = index;
      this.list = list;
   }

   public final Object elementAt(int i) {
      return this.list.get(i);
   }

   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean hasNext() {
      boolean result = true;
      if (this.index >= this.size) {
         result = false;
      }
      return result;
   }

   public final boolean hasPrevious() {
      boolean result;
      if (this.index > 0) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   public final Object next() {
      Object result;
      if (this.hasNext()) {
         // With size 3 and index 2, next returns element 2 and leaves index at 3. hasNext then
         // becomes false, and previous would return element 2 again.
         result = this.elementAt(this.index++);
      } else {
            CollectionErrors.throwNoSuchElement();
            // The null assignment is reached only if throwNoSuchElement returns without throwing.
            result = null;
      }
      return result;
   }

   public final int nextIndex() {
      return this.index;
   }

   public final Object previous() {
      Object result;
      if (this.hasPrevious()) {
         result = this.elementAt(--this.index);
      } else {
            CollectionErrors.throwNoSuchElement();
            result = null;
      }
      return result;
   }

   public final int previousIndex() {
      // At index 0 this gives -1, the ListIterator value for having no previous element.
      return this.index - 1;
   }

   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
