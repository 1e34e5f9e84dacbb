package unnamed;

import sun.misc.Unsafe;

/**
 * Compile-only shape of Guava's AbstractFuture internals (its AtomicHelper with the future's state
 * and its listener and waiter nodes, private to Guava), which UnsafeAtomicHelper, a copy of Guava's
 * Unsafe-based helper, extends. Nothing constructs them; each body throws UnsupportedOperationException.
 */
public abstract class FutureAtomicHelper {
    public abstract void lazySetThread(FutureWaiter waiter, Thread thread);

    public abstract void lazySetNext(FutureWaiter waiter, FutureWaiter next);

    public abstract boolean casWaiters(AbstractFutureState future, FutureWaiter expect, FutureWaiter update);

    public abstract boolean casListeners(AbstractFutureState future, FutureListener expect, FutureListener update);

    public abstract FutureWaiter clearWaiters(AbstractFutureState future);

    public abstract FutureListener clearListeners(AbstractFutureState future);

    public abstract boolean casValue(AbstractFutureState future, Object expect, Object update);

    /** The future's state: value U, listeners V, waiters W. */
    public abstract static class AbstractFutureState {
        public volatile Object U;
        public volatile FutureListener V;
        public volatile FutureWaiter W;
    }

    public static final class FutureListener {
        public static FutureListener TOMBSTONE;
    }

    /** A waiting thread (a) and the next waiter (b). */
    public static final class FutureWaiter {
        public static FutureWaiter TOMBSTONE;
        public volatile Thread a;
        public volatile FutureWaiter b;
    }

    /** Guava's privileged lookup of the Unsafe instance. */
    public static final class UnsafeLookupAction implements java.security.PrivilegedExceptionAction<Unsafe> {
        @Override
        public Unsafe run() {
            throw new UnsupportedOperationException();
        }
    }
}
