/*
 * Subscribes to the completable that each upstream item maps to, and finishes downstream once
 * upstream and every inner completable are done, or at the first error. The AtomicInteger value
 * counts open sources: it starts at 1 for upstream, each mapped item adds one, and each onComplete
 * call removes one, so downstream completes only at zero. Errors are collected in a shared holder.
 * The first one recorded releases upstream and every inner and swaps the count to zero, so a later
 * completion cannot count down to zero again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapCompletableObserver
        extends AtomicInteger
        implements Releasable, ItemObserver {

    public final CompletionObserver downstream;

    public final ItemMapper mapper;

    /**
     * Holds every inner subscription so that release can dispose of them together.
     */
    public final ReleasableSet disposables;

    public final ErrorHolder errors;

    public Releasable upstream;

    /**
     * Set by release and volatile, so an item arriving on another thread after release subscribes
     * no new inner.
     */
    public volatile boolean done;

    public FlatMapCompletableObserver(CompletionObserver observer, ItemMapper mapper) {
        this.downstream = observer;
        this.mapper = mapper;
        this.errors = new ErrorHolder();
        this.disposables = new ReleasableSet(0);
        // Count 1 stands for upstream itself; lazySet is enough because the object is not yet
        // shared.
        lazySet(1);
    }

    @Override
    public final void release() {
        done = true;
        upstream.release();
        disposables.release();
    }

    @Override
    public final void onSubscribe(Releasable d) {
        // validate rejects a second subscription; only the first upstream is stored and announced
        // downstream.
        if (ReleasableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object value) {
        CompletableTask p;

        // A mapper failure counts as an upstream error: fatal errors are rethrown, and otherwise
        // upstream is released before onError so no more items arrive.
        try {
            p = (CompletableTask) mapper.apply(value);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            upstream.release();
            onError(ex);
            return;
        }

        // Raised before subscribing, so an inner that completes at once cannot drop the count to
        // zero early; for example count 1 goes to 2 here and back to 1 when that inner completes.
        getAndIncrement();

        InnerCompletionObserver inner = new InnerCompletionObserver(this, 3);

        if (!done && disposables.add(inner)) {
            p.subscribe(inner);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // Only a recorded error releases everything; getAndSet(0) > 0 means downstream has not yet
        // been terminated. An error that cannot be recorded goes to the global handler instead.
        if (ErrorUtils.tryAddError(errors, t)) {
            release();
            if (getAndSet(0) > 0) {
                downstream.onError(ErrorUtils.terminate(errors));
            }
        } else {
            UncaughtErrors.report(t);
        }
    }

    @Override
    public final void onComplete() {
        // Zero means upstream and every inner are finished; a recorded error is delivered in place
        // of completion.
        if (decrementAndGet() == 0) {
            Throwable ex = ErrorUtils.terminate(errors);
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    /** Compile-only shape of RxJava's mapper function (io.reactivex.functions.Function). */
    public interface ItemMapper {
        Object apply(Object value) throws Exception;
    }

    /** Compile-only shape of RxJava's composite disposable. */
    public static final class ReleasableSet implements Releasable {
        public ReleasableSet(int kind) {
            throw new UnsupportedOperationException();
        }

        public boolean add(Releasable item) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void release() {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of RxJava's disposable helper (DisposableHelper.validate). */
    public static final class ReleasableHelper {
        public static boolean validate(Releasable current, Releasable next) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of RxJava's error collection helpers (ExceptionHelper). */
    public static final class ErrorUtils {
        public static boolean tryAddError(ErrorHolder errors, Throwable error) {
            throw new UnsupportedOperationException();
        }

        public static Throwable terminate(ErrorHolder errors) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of RxJava's undeliverable error hook (RxJavaPlugins.onError). */
    public static final class UncaughtErrors {
        public static void report(Throwable error) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of RxJava's Completable source. */
    public interface CompletableTask {
        void subscribe(InnerCompletionObserver observer);
    }

    /** Compile-only shape of the operator's inner observer of one completable. */
    public static final class InnerCompletionObserver implements Releasable {
        public InnerCompletionObserver(FlatMapCompletableObserver parent, int kind) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void release() {
            throw new UnsupportedOperationException();
        }
    }
}
