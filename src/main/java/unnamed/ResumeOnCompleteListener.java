package unnamed;

public final class ResumeOnCompleteListener implements CompletionListener {
    public final kotlin.coroutines.Continuation continuation;

    public ResumeOnCompleteListener(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete() {
        RemoteConfig.getInstance().removeListener(this);
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
