/*
 * A read-only window onto a range of another ImmutableArrayList that shares the delegate's backing
 * array. Every index is checked against length and shifted by offset.
 */
package unnamed;

public final class SubImmutableList extends ImmutableArrayList {
   public final transient int offset;
   public final transient int length;
   public final ImmutableArrayList delegate;

   public SubImmutableList(ImmutableArrayList delegate, int offset, int length) {
      this.delegate = delegate;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final int arrayEnd() {
      // With the delegate starting at 0, offset 2 and length 3, arrayStart is 2 and arrayEnd is 5.
      return this.delegate.arrayStart() + this.offset + this.length;
   }

   @Override
   public final int arrayStart() {
      return this.delegate.arrayStart() + this.offset;
   }

   @Override
   public final Object[] backingArray() {
      return this.delegate.backingArray();
   }

   /**
    * Bounds are checked against this window first. The shifted range is then cut from the delegate
    * itself, so nested sublists do not stack wrappers.
    */
   @Override
   public final ImmutableArrayList subList(int fromIndex, int toIndex) {
      IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
      ImmutableArrayList list = this.delegate;
      int start = this.offset;
      return list.subList(fromIndex + start, toIndex + start);
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, this.length);
      return this.delegate.get(index + this.offset);
   }

   @Override
   public final int size() {
      return this.length;
   }
}
