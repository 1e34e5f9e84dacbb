package unnamed;

import kotlin.Unit;

public final class ResumeOnCompleteListener implements CompletionListener {
    public final Resumable continuation;

    public ResumeOnCompleteListener(Resumable continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete() {
        RemoteConfig.getInstance().removeListener(this);
        continuation.resumeWith(Unit.INSTANCE);
    }
}
