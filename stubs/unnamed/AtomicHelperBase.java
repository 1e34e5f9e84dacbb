package unnamed;

/**
 * Compile-only shape of Guava's AbstractFuture.AtomicHelper (private to Guava) that ReferenceUpdaterHelper (its
 * field-updater copy) extends, with the future, listener and waiter nodes it names; nothing constructs them.
 */
public abstract class AtomicHelperBase {
    public abstract ListenerNode getAndSetListeners(FutureNode future);

    public abstract WaiterNode getAndSetWaiters(FutureNode future);

    public abstract void setNext(WaiterNode waiter, WaiterNode next);

    public abstract void setThread(WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(FutureNode future, ListenerNode expected, ListenerNode update);

    public abstract boolean casValue(FutureBase future, Object expected, Object update);

    public abstract boolean casWaiters(FutureBase future, WaiterNode expected, WaiterNode update);

    public abstract static class FutureBase {
    }

    public abstract static class FutureNode extends FutureBase {
    }

    public static final class ListenerNode {
        public static ListenerNode NONE;
    }

    public static final class WaiterNode {
        public static WaiterNode NONE;
    }
}
