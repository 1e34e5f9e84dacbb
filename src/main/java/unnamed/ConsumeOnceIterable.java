/*
 * Wraps a sequence so it can be iterated once: the first iterator() call takes the source, and any
 * later call fails.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumeOnceIterable implements kotlin.sequences.Sequence {
   public final AtomicReference<kotlin.sequences.Sequence> shareableSource;

   public ConsumeOnceIterable(kotlin.sequences.Sequence shareableSequence) {
      this.shareableSource = new AtomicReference<>(shareableSequence);
   }

   public final Iterator iterator() {
      // getAndSet(null) makes the hand-off atomic, so when two threads call at once only one
      // receives the source.
      kotlin.sequences.Sequence source = this.shareableSource.getAndSet(null);
      if (source != null) {
         return source.iterator();
      }
      Assertions.fail("This sequence can be consumed only once.");
      return null;
   }
}
