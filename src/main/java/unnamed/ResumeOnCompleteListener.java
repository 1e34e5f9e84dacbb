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

    // Compile-only shape: the waiting coroutine that this copy of a library's await listener resumes (Kotlin's
    // Continuation under its name). Nothing constructs this listener here.
    public interface Resumable extends kotlin.coroutines.Continuation<Object> {
    }
}
