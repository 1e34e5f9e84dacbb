/*
 * Ties a job to a lifecycle: the callbacks from create through stop are empty, so only the destroy
 * event has any effect. The lifecycle source and the job are fixed at construction.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

// Cancels the job once the observed lifecycle is destroyed
public final class JobLifecycleObserver implements LifecycleStateObserver {
    public final LifecycleSource owner;
    public final CoroutineJob job;
    public JobLifecycleObserver(LifecycleSource owner, CoroutineJob job) {
        this.owner = owner;
        this.job = job;
    }
    @Override
    public final void onCreate(LifecycleOwner source) {
    }

    @Override
    public final void onStart(LifecycleOwner source) {
    }

    @Override
    public final void onResume(LifecycleOwner source) {
    }

    @Override
    public final void onPause(LifecycleOwner source) {
    }

    @Override
    public final void onStop(LifecycleOwner source) {
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
        this.job.cancel(null);
    }
}
