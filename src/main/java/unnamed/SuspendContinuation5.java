package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation5 extends Continuation4 {
    public Object result;
    public final SuspendSource owner;
    public SuspendSource reference;
    public int stateBits;

    public SuspendContinuation5(SuspendSource p0, Continuation completion) {
        super(completion);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendSource.runSuspend(this.owner, this);
    }

    // Compile-only shape: the owner whose suspend function this continuation resumes (a library internal under a
    // made-up name); nothing constructs this continuation here.
    public abstract static class SuspendSource {
        public static Object runSuspend(SuspendSource owner, Continuation continuation) {
            throw new UnsupportedOperationException();
        }
    }
}
