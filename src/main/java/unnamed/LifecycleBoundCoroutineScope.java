/*
 * Gives coroutines a context that is cancelled when a lifecycle ends. If the lifecycle is already
 * DESTROYED, the constructor cancels the context straight away. After that, each state change
 * checks the state again; once it reaches DESTROYED, the scope unregisters itself and cancels the
 * context with a null cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import androidx.lifecycle.Lifecycle;

public final class LifecycleBoundCoroutineScope implements androidx.lifecycle.LifecycleEventObserver, kotlinx.coroutines.CoroutineScope {
    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleBoundCoroutineScope(Lifecycle lifecycle, CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.coroutineContext = context;
        // The constructor does not add itself as an observer, so onStateChanged runs only after it
        // is added to the lifecycle.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            sm7.b(context, null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle lifecycle = this.lifecycle;
        // DESTROYED is the lowest Lifecycle.State, so a result of 0 or less matches DESTROYED
        // alone, whatever event arrived.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            sm7.b(this.coroutineContext, null);
        }
    }

    // Compile-only shape of kotlinx.coroutines' context cancel (JobKt.cancel(context, cause)) under the short
    // names this copy of lifecycle's coroutine scope calls; nothing constructs this copy, and it throws.
    public abstract static class sm7 {
        static void b(CoroutineContext context, java.util.concurrent.CancellationException cause) {
            throw new UnsupportedOperationException();
        }
    }
}
