package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableState extends Continuation4 {
    public SourceOwner source;
    public InputMode mode;
    public SuspendLambda2 lambda;
    public Object result;
    public int label;
    public final SourceOwner owner;

    public ResumableState(SourceOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object source) {
        this.result = source;
        this.label |= -2147483648;

        return this.owner.scroll(null, null, this);
    }

    // Compile-only shape: the scrollable owner whose suspending scroll this frame resumes (Compose foundation's
    // scrollable state, internal there). Nothing constructs this frame here.
    public abstract static class SourceOwner {
        public abstract Object scroll(Object priority, Object block, Continuation continuation);
    }
}
