/*
 * Lifecycle observer that runs a body only between a start event and a stop event. The start event
 * launches a job built from the mutex and body in the given scope, and jobRef keeps that job so
 * the stop event can cancel it and clear the reference. ON_DESTROY resumes the waiting
 * continuation with Unit, ending the caller's wait.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class RepeatOnLifecycleObserver
implements LifecycleEventObserver {
    public final CancellableContinuation continuation;
    public final LifecycleEvent stopEvent;
    public final SuspendFunction2 body;
    public final CoroutineScope scope;
    public final LifecycleEvent startEvent;
    public final ObjectRef jobRef;
    public final Mutex block;

    public RepeatOnLifecycleObserver(
             LifecycleEvent startEvent,
             ObjectRef jobRef,
             CoroutineScope scope,
             LifecycleEvent stopEvent,
             CancellableContinuation continuation,
             Mutex block,
             SuspendFunction2 body
    ) {
        this.startEvent = startEvent;
        this.stopEvent = stopEvent;
        this.jobRef = jobRef;
        this.block = block;
        this.scope = scope;
        this.continuation = continuation;
        this.body = body;
    }

    public final void onStateChanged(LifecycleOwner source, LifecycleEvent e) {
        if (e == this.startEvent) {
            Mutex blockCopy = block;
            SuspendFunction2 bodyCopy = body;
            CoroutineScope scope = this.scope;
            SearchState searchState = new SearchState(blockCopy, bodyCopy, null, 16);
            // Each start event launches a new job and replaces jobRef.job.
            CoroutineJob job = CoroutineLauncher.launch(scope, null, null, searchState, 3);
            this.jobRef.job = job;
            // The early return keeps a start event from also reaching the stop and destroy checks.
            return;
        }

        if (e == this.stopEvent) {
            // A null job means nothing is running, and the reference is cleared either way.
            CoroutineJob runningJob = (CoroutineJob) this.jobRef.job;
            if (runningJob != null) {
                runningJob.cancelWith(null);
            }

            this.jobRef.job = null;
        }

        // This check is independent of stopEvent, so when stopEvent is ON_DESTROY the same event
        // both cancels the job and resumes the continuation.
        if (e == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }

    }

}
