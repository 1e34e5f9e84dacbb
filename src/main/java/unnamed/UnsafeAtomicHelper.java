/*
 * Performs a future's atomic state updates through sun.misc.Unsafe: compare-and-swap on three
 * fields of AbstractFutureState and plain writes to two fields of FutureWaiter. Each field is
 * located by an offset computed once in the static initializer, so every method depends on that
 * initializer having obtained an Unsafe and all five offsets. clearListeners and clearWaiters
 * build on the CAS methods to swap a list for a tombstone so that its contents are handed out
 * once.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends FutureAtomicHelper {
    public static Unsafe unsafe;
    public static long waiterOffset;
    public static long listenersOffset;
    public static long valueOffset;
    public static long threadOffset;
    public static long nextOffset;

    static {
        // Unsafe.getUnsafe throws SecurityException for callers outside the boot class path; the
        // fallback fetches the instance through UnsafeLookupAction under
        // AccessController.doPrivileged.
        Unsafe unsafe2;
        try {
            try {
                unsafe2 = Unsafe.getUnsafe();
            } catch (SecurityException unused) {
                unsafe2 = AccessController.doPrivileged(new UnsafeLookupAction());
            }
            // Offsets are looked up by the declared field names W, V and U on AbstractFutureState
            // and a and b on FutureWaiter. If any of those names is absent, getDeclaredField
            // throws NoSuchFieldException.
            long objectFieldOffset = unsafe2.objectFieldOffset(AbstractFutureState.class.getDeclaredField("W"));
            waiterOffset = objectFieldOffset;
            listenersOffset = unsafe2.objectFieldOffset(AbstractFutureState.class.getDeclaredField("V"));
            valueOffset = unsafe2.objectFieldOffset(AbstractFutureState.class.getDeclaredField("U"));
            threadOffset = unsafe2.objectFieldOffset(FutureWaiter.class.getDeclaredField("a"));
            nextOffset = unsafe2.objectFieldOffset(FutureWaiter.class.getDeclaredField("b"));
            // unsafe is assigned last, after every offset is set.
            unsafe = unsafe2;
        } catch (NoSuchFieldException e) {
            // On either failure the remaining static fields keep their defaults, null and 0,
            // unless the handler itself throws.
            IllegalStateFailures.rethrow(e);
        } catch (PrivilegedActionException e2) {
            Errors.fail("Could not initialize intrinsics", e2.getCause());
        }
    }

    @Override
    public final boolean casListeners(AbstractFutureState future, FutureListener expect, FutureListener update) {
        return ListenersCas.compareAndSwap(unsafe, future, listenersOffset, expect, update);
    }

    @Override
    public final boolean casValue(AbstractFutureState future, Object expect, Object update) {
        return ValueCas.compareAndSwap(unsafe, future, valueOffset, expect, update);
    }

    @Override
    public final boolean casWaiters(AbstractFutureState future, FutureWaiter expect, FutureWaiter update) {
        return WaitersCas.compareAndSwap(unsafe, future, waiterOffset, expect, update);
    }

    @Override
    public final FutureListener clearListeners(AbstractFutureState future) {
        FutureListener current;
        FutureListener tombstone = FutureListener.TOMBSTONE;
        do {
            // Reads the current list and stops if it is already the tombstone. Otherwise it tries
            // to CAS the list to the tombstone and retries if another thread changed it first. The
            // first successful caller gets the real list, and later callers get the tombstone
            // back.
            current = future.V;
            if (tombstone == current) {
                return current;
            }
        } while (!casListeners(future, current, tombstone));
        return current;
    }

    @Override
    public final FutureWaiter clearWaiters(AbstractFutureState future) {
        FutureWaiter current;
        FutureWaiter tombstone = FutureWaiter.TOMBSTONE;
        do {
            // Same retry loop as clearListeners, applied to the waiter field.
            current = future.W;
            if (tombstone == current) {
                return current;
            }
        } while (!casWaiters(future, current, tombstone));
        return current;
    }

    @Override
    public final void lazySetNext(FutureWaiter waiter, FutureWaiter next) {
        // A plain Unsafe store without volatile ordering, cheaper than a CAS. The next write below
        // works the same way on the thread field.
        unsafe.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void lazySetThread(FutureWaiter waiter, Thread thread) {
        unsafe.putObject(waiter, threadOffset, thread);
    }

    // Compile-only shapes: the compare-and-swap helpers of Guava's Unsafe-based helper, under the
    // names this copy calls; nothing loads this class.
    public static final class ListenersCas {
        static boolean compareAndSwap(Unsafe unsafe, AbstractFutureState future, long offset, FutureListener expect, FutureListener update) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ValueCas {
        static boolean compareAndSwap(Unsafe unsafe, AbstractFutureState future, long offset, Object expect, Object update) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class WaitersCas {
        static boolean compareAndSwap(Unsafe unsafe, AbstractFutureState future, long offset, FutureWaiter expect, FutureWaiter update) {
            throw new UnsupportedOperationException();
        }
    }
}
