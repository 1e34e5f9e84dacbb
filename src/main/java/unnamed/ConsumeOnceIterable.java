package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumeOnceIterable implements Sequence {
   public final AtomicReference<Sequence> shareableSource;

   public ConsumeOnceIterable(Sequence shareableSequence) {
      this.shareableSource = new AtomicReference<>(shareableSequence);
   }

   public final Iterator iterator() {
      // getAndSet(null) gives the source to exactly one caller, even under concurrent calls; every
      // later call reaches the failure below.
      Sequence source = this.shareableSource.getAndSet(null);
      if (source != null) {
         return source.iterator();
      }
      Assertions.fail("This sequence can be consumed only once.");
      return null;
   }
}
