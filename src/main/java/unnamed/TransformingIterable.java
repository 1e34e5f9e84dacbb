/*
 * Lazy element sequence over a source sequence and a function; kind chooses whether iteration maps
 * each element or filters the elements.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterable implements ElementSequence {
   public final int kind;
   public final ElementSequence source;
   public final ElementFunction function;

   /**
    * kind 0 selects mapping, and every other value selects filtering.
    */
   public TransformingIterable(ElementSequence source, ElementFunction function, int kind) {
      this.kind = kind;
      this.source = source;
      this.function = function;
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            // Each call builds a new iterator and passes it this sequence, whose source and
            // function fields the iterator can read.
            return new MappingIterator(this);
         default:
            return new FilteringIterator(this);
      }
   }

   /** Kotlin's Function1 as the mapping and filtering sequences take their function. */
   public interface ElementFunction extends kotlin.jvm.functions.Function1 {
   }

   /** Compile-only shape of Kotlin's iterator of a mapping sequence. */
   public static final class MappingIterator implements Iterator {
      public MappingIterator(TransformingIterable sequence) {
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

   /** Compile-only shape of Kotlin's iterator of a filtering sequence. */
   public static final class FilteringIterator implements Iterator {
      public FilteringIterator(TransformingIterable sequence) {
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
}
