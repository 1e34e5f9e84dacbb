/*
 * Maps each upstream item to a publisher and relays that publisher's items downstream, one
 * publisher at a time in upstream order. Items wait in the inherited queue. drain() is the single
 * loop that polls them, applies mapper, and either subscribes the shared inner subscriber or emits
 * a scalar value. The active flag keeps a second publisher from starting before the current one
 * ends. The done, cancelled and errors state is shared by the upstream callbacks, the inner
 * callbacks and drain(). Errors collect in ErrorHolder, so delayErrors can choose between failing
 * at once and failing after everything queued has run.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FlatMapSubscriber extends FlatMapSubscriberBase {
    public final boolean delayErrors;
    public final DownstreamSubscriber downstream;

    /**
     * i goes to the base as the prefetch that drain() compares consumed against; z becomes
     * delayErrors.
     */
    public FlatMapSubscriber(DownstreamSubscriber downstream, MapperFunction mapper, int i, boolean z) {
        super(mapper, i);
        this.downstream = downstream;
        this.delayErrors = z;
    }

    @Override
    public final void drain() {
        // Work-in-progress guard: only the caller that moves the counter from zero runs the loop.
        // Concurrent callers just increment it, and the loop repeats once per increment until
        // decrementAndGet reaches zero. No signal is missed and no two threads drain at once.
        if (getAndIncrement() == 0) {
            while (!this.cancelled) {
                // While a publisher is active nothing is polled; the loop stays idle until active
                // is cleared and drain() is called again.
                if (!this.active) {
                    boolean z = this.done;
                    // Without delayErrors, a recorded error ends the stream as soon as upstream is
                    // done, even with items still queued.
                    if (z && !this.delayErrors && this.errors.get() != null) {
                        DownstreamSubscriber downstream = this.downstream;
                        ErrorHolder errors = this.errors;
                        errors.getClass();
                        downstream.onError(ThrowableHelper.terminate(errors));
                        return;
                    }
                    Object poll;
                    try {
                        // A failing poll is treated like an upstream failure: cancel upstream,
                        // record the error and emit the combined terminal error.
                        poll = this.queue.poll();
                    } catch (Throwable th) {
                        FatalErrors.throwIfFatal(th);
                        this.upstream.cancel();
                        ErrorHolder errors = this.errors;
                        errors.getClass();
                        ThrowableHelper.addThrowable(errors, th);
                        DownstreamSubscriber downstream = this.downstream;
                        ErrorHolder errors2 = this.errors;
                        errors2.getClass();
                        downstream.onError(ThrowableHelper.terminate(errors2));
                        return;
                    }
                    boolean z2 = poll == null;
                    // Upstream is done and the queue is empty: emit whatever error was collected,
                    // otherwise complete.
                    if (z && z2) {
                        ErrorHolder errors = this.errors;
                        errors.getClass();
                        Throwable error = ThrowableHelper.terminate(errors);
                        DownstreamSubscriber downstream = this.downstream;
                        if (error != null) {
                            downstream.onError(error);
                            return;
                        } else {
                            downstream.onComplete();
                            return;
                        }
                    }
                    if (!z2) {
                        SourcePublisher publisher;
                        try {
                            Object apply = this.mapper.apply(poll);
                            // A null publisher becomes an error through the same
                            // cancel-and-terminate path.
                            AppUtils.checkNotNull(apply, "The mapper returned a null Publisher");
                            publisher = (SourcePublisher) apply;
                        } catch (Throwable th) {
                            FatalErrors.throwIfFatal(th);
                            this.upstream.cancel();
                            ErrorHolder errors = this.errors;
                            errors.getClass();
                            ThrowableHelper.addThrowable(errors, th);
                            DownstreamSubscriber downstream = this.downstream;
                            ErrorHolder errors2 = this.errors;
                            errors2.getClass();
                            downstream.onError(ThrowableHelper.terminate(errors2));
                            return;
                        }
                        // Unless sourceMode is 1, upstream is replenished after every prefetch
                        // items. With prefetch 4, consumed goes 1, 2, 3, and the fourth item
                        // resets it to 0 and requests 4 more.
                        if (this.sourceMode != 1) {
                            int i = this.consumed + 1;
                            if (i == this.prefetch) {
                                this.consumed = 0;
                                this.upstream.request(i);
                            } else {
                                this.consumed = i;
                            }
                        }
                        // Callable publishers are read directly instead of subscribed. A null
                        // value means empty and the loop moves on. An unbounded inner lets the
                        // value go straight downstream. Otherwise the value is handed to the inner
                        // through a ScalarSubscription and counts as the active publisher.
                        if (publisher instanceof Callable) {
                            Object value;
                            try {
                                value = ((Callable) publisher).call();
                            } catch (Throwable th) {
                                FatalErrors.throwIfFatal(th);
                                this.upstream.cancel();
                                ErrorHolder errors = this.errors;
                                errors.getClass();
                                ThrowableHelper.addThrowable(errors, th);
                                DownstreamSubscriber downstream = this.downstream;
                                ErrorHolder errors2 = this.errors;
                                errors2.getClass();
                                downstream.onError(ThrowableHelper.terminate(errors2));
                                return;
                            }
                            if (value == null) {
                                continue;
                            }
                            if (this.inner.unbounded) {
                                this.downstream.onNext(value);
                                continue;
                            }
                            this.active = true;
                            InnerSubscriber inner = this.inner;
                            inner.setSubscription(new ScalarSubscription(inner, value));
                        } else {
                            this.active = true;
                            publisher.subscribe(this.inner);
                        }
                    }
                }
                // Exit only if no drain() call arrived during this pass; otherwise run the loop
                // again.
                if (decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }

    /**
     * With delayErrors, an inner failure is kept and the next publisher may start. Without it,
     * upstream is cancelled and done is set so drain() emits the error. A false addThrowable means
     * errors is already terminated, and the throwable goes to ErrorPlugins instead.
     */
    @Override
    public final void innerError(Throwable th) {
        ErrorHolder errors = this.errors;
        errors.getClass();
        if (ThrowableHelper.addThrowable(errors, th)) {
            if (!this.delayErrors) {
                this.upstream.cancel();
                this.done = true;
            }
            this.active = false;
            drain();
            return;
        }
        ErrorPlugins.onError(th);
    }

    /**
     * Inner items go straight downstream, and only one publisher is active at a time, so they
     * arrive in order.
     */
    @Override
    public final void innerNext(Object obj) {
        this.downstream.onNext(obj);
    }

    /**
     * Idempotent; the cancelled flag also stops a running drain() loop at its next check.
     */
    @Override
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.inner.cancel();
            this.upstream.cancel();
        }
    }

    /**
     * Downstream receives this object as its subscription, so its requests and cancel land here.
     */
    @Override
    public final void subscribeActual() {
        this.downstream.onSubscribe(this);
    }

    /**
     * An upstream failure marks done; with delayErrors the error waits until the queue and the
     * active publisher have finished.
     */
    @Override
    public final void onError(Throwable th) {
        ErrorHolder errors = this.errors;
        errors.getClass();
        if (ThrowableHelper.addThrowable(errors, th)) {
            this.done = true;
            drain();
            return;
        }
        ErrorPlugins.onError(th);
    }

    /**
     * Downstream demand goes to the inner subscriber, not upstream; upstream is only requested
     * from drain() in prefetch batches.
     */
    @Override
    public final void request(long j) {
        this.inner.request(j);
    }

    /** Compile-only shape of the downstream subscriber (Reactive Streams' Subscriber). */
    public interface DownstreamSubscriber {
        void onSubscribe(FlatMapSubscriberBase subscription);

        void onNext(Object value);

        void onError(Throwable error);

        void onComplete();
    }

    /** Compile-only shape of a mapped publisher (Reactive Streams' Publisher). */
    public interface SourcePublisher {
        void subscribe(InnerSubscriber subscriber);
    }

    /** Compile-only shape of RxJava's scalar subscription of one value. */
    public static final class ScalarSubscription {
        public ScalarSubscription(InnerSubscriber subscriber, Object value) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of RxJava's error collection helpers (ExceptionHelper). */
    public static final class ThrowableHelper {
        public static boolean addThrowable(ErrorHolder errors, Throwable error) {
            throw new UnsupportedOperationException();
        }

        public static Throwable terminate(ErrorHolder errors) {
            throw new UnsupportedOperationException();
        }
    }
}
