/*
 * Completion handler for one child in a group wait: a failing child resumes the shared
 * continuation with a failed state and disposes its disposer, while each success decrements a
 * counter shared through the aggregate. Only the last success collects every child's result and
 * resumes the continuation with the list. The disposer reference is read and written with volatile
 * semantics through a raw field offset that the static block computes once. That block must
 * succeed before any getter or setter runs.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancellableDisposerContinuation extends JobBoundScope {
    /**
     * Raw offset of _disposer$volatile, computed once in the static block; getDisposer and
     * setDisposer read and write through it.
     */
    public static final long DISPOSER_OFFSET;
    public static final AtomicReferenceFieldUpdater DISPOSER_UPDATER;
    private volatile Object _disposer$volatile;

    public final DisposerAggregate aggregate;
    public final CancellableContinuation continuation;
    public ChildHandle handle;

    public final Disposable getDisposer() {
        // getClass() on the updater only forces a null check; the read itself is a volatile Unsafe
        // load, so a disposer set on another thread is visible.
        DISPOSER_UPDATER.getClass();
        return (Disposable) UnsafeAccess.UNSAFE.getObjectVolatile(this, DISPOSER_OFFSET);
    }

    public final void setDisposer(Disposable value) {
        DISPOSER_UPDATER.getClass();
        UnsafeAccess.UNSAFE.putObjectVolatile(this, DISPOSER_OFFSET, value);
    }

    public CancellableDisposerContinuation(DisposerAggregate aggregate, CancellableContinuation continuation) {
        this.aggregate = aggregate;
        this.continuation = continuation;
    }

    public final boolean needsRestart() {
        return false;
    }

    public final void handleFailure(Throwable cause) {
        // A non-null cause means this child failed, and the whole wait fails with that cause
        // without waiting for the other children.
        if (cause != null) {
            CompletionState state = new CompletionState(false, cause);
            CancellableContinuation target = this.continuation;
            // Only when tryResume yields a token does this call complete the resume and dispose
            // the disposer; a null token skips both.
            ActionParams token = target.tryResume(state, null);
            if (token != null) {
                target.completeResume(token);
                Disposable disposer = this.getDisposer();
                if (disposer != null) {
                    disposer.dispose();
                }
            }
        } else if (DisposerAggregate.COUNTER_UPDATER.decrementAndGet(this.aggregate) == 0) {
            DisposerAggregate disposerAggregate = this.aggregate;
            ChildJob[] children = disposerAggregate.children;
            // The list is presized to the child count, and results follow the children array's
            // order, not completion order.
            ArrayList results = new ArrayList(children.length);
            int count = children.length;


            int index = 0;
            while(index < count) {
                ChildJob child = children[index++];
                results.add(child.getResult());
            }

            this.continuation.resumeWith(results);
        }

    }

    static {
        // The updater and the raw offset both target the same field; any failure while computing
        // the offset is rethrown unchanged.
        DISPOSER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(CancellableDisposerContinuation.class, Object.class, "_disposer$volatile");

        try {
            sun.misc.Unsafe unsafe = UnsafeAccess.UNSAFE;
            Field disposerField = CancellableDisposerContinuation.class.getDeclaredField("_disposer$volatile");
            DISPOSER_OFFSET = unsafe.objectFieldOffset(disposerField);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Casting to the type parameter T lets any throwable, checked or not, be thrown without a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

    // Compile-only shapes: kotlinx.coroutines' awaitAll state (its remaining-count updater and the
    // awaited deferreds, whose completed values it collects) and a failed completion (CompletedExceptionally),
    // internal to the library; nothing constructs them.
    public static final class DisposerAggregate {
        public static java.util.concurrent.atomic.AtomicIntegerFieldUpdater COUNTER_UPDATER;
        public ChildJob[] children;
    }

    public interface ChildJob {
        Object getResult();
    }

    public static final class CompletionState {
        public CompletionState(boolean handled, Throwable cause) {
            throw new UnsupportedOperationException();
        }
    }
}
