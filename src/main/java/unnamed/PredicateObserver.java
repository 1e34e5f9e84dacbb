/*
 * Reports whether any upstream item satisfies a predicate. The first accepted item disposes the
 * upstream and sends true, and completion without a match sends false. Kind 0 delivers as onNext
 * then onComplete to an Observer; other kinds call onSuccess on a single-value observer. The done
 * flag lets the first outcome win, so later items and completions are ignored and a later error
 * goes to ErrorPlugins.report. onSubscribe must run before onNext or dispose, since both use
 * upstream.
 */
package unnamed;

public final class PredicateObserver implements Observer, Disposable {
    public final Object downstream;
    public final ActionParams predicate;

    public Disposable upstream;

    /**
     * Set before any terminal signal is sent downstream.
     */
    public boolean done;

    // 0 forwards to an Observer, any other value to a single-value observer
    public final int kind;

    public PredicateObserver(Object downstream, ActionParams predicate, int kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        if (this.kind == 0) {
            Observer observer = (Observer) this.downstream;
            observer.onNext(Boolean.FALSE);
            observer.onComplete();
        } else {
            EventEmitter singleObserver = (EventEmitter) this.downstream;
            singleObserver.onSuccess(Boolean.FALSE);
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            ErrorPlugins.report(th);
        } else {
            this.done = true;
            if (this.kind == 0) {
                ((Observer) this.downstream).onError(th);
            } else {
                ((EventEmitter) this.downstream).onError(th);
            }
        }
    }

    @Override
    public final void onNext(Object t) {
        if (this.done) {
            return;
        }
        try {
            // A rejected item is dropped and waiting continues.
            if (!this.predicate.test(t)) {
                return;
            }
        } catch (Throwable th) {
            Matrix3x3.rethrowIfFatal(th);
            this.upstream.dispose();
            onError(th);
            return;
        }
        // done is set before disposing, so anything upstream sends afterwards is ignored.
        this.done = true;
        this.upstream.dispose();
        if (this.kind == 0) {
            Observer observer = (Observer) this.downstream;
            observer.onNext(Boolean.TRUE);
            observer.onComplete();
        } else {
            ((EventEmitter) this.downstream).onSuccess(Boolean.TRUE);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only a subscription that validate accepts is stored. This object itself is then handed
        // downstream as the Disposable.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (this.kind == 0) {
                ((Observer) this.downstream).onSubscribe(this);
            } else {
                EventEmitter singleObserver = (EventEmitter) this.downstream;
                singleObserver.onSubscribe(this);
            }
        }
    }

    // Compile-only shape: RxJava's DisposableHelper over the shared Disposable shape, which accepts only
    // the first upstream.
    public static final class DisposableHelper {
        static boolean validate(Disposable current, Disposable next) {
            throw new UnsupportedOperationException();
        }
    }
}
