package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends Continuation4 {
    public SuspendTarget owner;
    public Object pending;
    public Object argument;
    public ResultSink delegate;
    public Object result;
    public int labelBits;
    public final SuspendTarget target;

    public SuspendContinuation4(SuspendTarget suspendTarget, Continuation completion) {
        super(completion);
        this.target = suspendTarget;
    }

    /**
     * Keeps the result and sets the sign bit of labelBits before resuming the target with this
     * continuation as the state.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.target.resume(null, this);
    }

    // Compile-only shapes: the suspending owner that this frame resumes and its result sink (a library
    // copy that nothing constructs).
    public abstract static class SuspendTarget {
        public abstract Object resume(Object argument, Continuation continuation);
    }

    public interface ResultSink {
    }
}
