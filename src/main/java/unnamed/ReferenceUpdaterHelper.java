/*
 * Gives the atomic-helper operations for a future-style object by using reflection-based field
 * updaters on named volatile fields: WaiterNode's thread and next links, and FutureBase's waiter
 * head, listener head and value. The getAndSet methods swap in a NONE tombstone and hand back the
 * whole previous list in one atomic step. The set methods use lazySet for ordered writes on waiter
 * nodes, and each cas method delegates to MiscUtils.compareAndSetRetry with the matching updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaterHelper extends AtomicHelperBase {
   /**
    * newUpdater needs a volatile field with exactly that name and type; if one is missing or the
    * wrong kind, class initialisation throws.
    */
   public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");
   public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
   public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, WaiterNode.class, "W");
   public static final AtomicReferenceFieldUpdater listenersUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, ListenerNode.class, "V");
   public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "U");

   @Override
   public final ListenerNode getAndSetListeners(FutureNode future) {
      // After this swap the head is NONE, so a later casListeners that expects the old head fails.
      ListenerNode tombstone = ListenerNode.NONE;
      return (ListenerNode)listenersUpdater.getAndSet(future, tombstone);
   }

   @Override
   public final WaiterNode getAndSetWaiters(FutureNode future) {
      WaiterNode tombstone = WaiterNode.NONE;
      return (WaiterNode)headUpdater.getAndSet(future, tombstone);
   }

   @Override
   public final void setNext(WaiterNode waiter, WaiterNode next) {
      // lazySet is an ordered store with no full fence, so other threads may not see the new link
      // at once.
      nextUpdater.lazySet(waiter, next);
   }

   @Override
   public final void setThread(WaiterNode waiter, Thread thread) {
      threadUpdater.lazySet(waiter, thread);
   }

   @Override
   public final boolean casListeners(FutureNode future, ListenerNode expected, ListenerNode update) {
      // Returns the result of the retrying compare-and-set, so true means the listener head was
      // swapped.
      return MiscUtils.compareAndSetRetry(listenersUpdater, future, expected, update);
   }

   @Override
   public final boolean casValue(FutureBase future, Object expected, Object update) {
      return MiscUtils.compareAndSetRetry(valueUpdater, future, expected, update);
   }

   @Override
   public final boolean casWaiters(FutureBase future, WaiterNode expected, WaiterNode update) {
      return MiscUtils.compareAndSetRetry(headUpdater, future, expected, update);
   }
}
