package unnamed;

import kotlin.coroutines.Continuation;

/** Resumes a waiting coroutine once, at the next settled premium state, and then unregisters. */
public final class ResumeListener implements PremiumStateManager.Listener {
    private final Continuation continuation;
    private boolean resumed;

    public ResumeListener(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public synchronized void onPremiumStateUpdated(boolean sub, boolean onetime) {
        PremiumStateManager.getInstance().removeListener(this);
        if (!resumed) {
            resumed = true;
            continuation.resumeWith(kotlin.Unit.INSTANCE);
        }
    }
}
