package unnamed;

import java.util.Iterator;

public final class TransformingIterable implements ElementSequence {
   public final int kind;
   public final ElementSequence source;
   public final ElementFunction function;

   public TransformingIterable(ElementSequence source, ElementFunction function, int kind) {
      this.kind = kind;
      this.source = source;
      this.function = function;
   }

   @Override
   public final Iterator iterator() {
      // Kind 0 maps each element. Any other kind filters, so unknown kinds behave as filters.
      switch (this.kind) {
         case 0:
            return new MappingIterator(this);
         default:
            return new FilteringIterator(this);
      }
   }
}
